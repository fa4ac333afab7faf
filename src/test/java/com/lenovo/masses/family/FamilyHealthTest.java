/*
 * Tests family health: the screen that shows the users bound to the logged-in patient's devices,
 * the newest reading sent back by a chart web page, the history of stored readings, and the
 * redirect to binding when nothing is bound. The web page itself is not run. readings builds the
 * JSON the page would hand over, and chartAnswers passes it to the screen's Charts bridge and
 * idles the host. Commands the screen sends to the page are read back as the WebView's last loaded
 * URL. The helpers text, cell and icon read a TextView, a row's text, and the resource id of a
 * row's image.
 */
package com.lenovo.masses.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_FamilyHealthActivity;
import com.lenovo.masses.ui.LX_FamilyHealthBindingActivity;
import com.lenovo.masses.ui.LX_FamilyHealthHistoryActivity;
import com.lenovo.masses.ui.LX_FamilyHealthManageActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Family health: the users of the patient's devices, their readings and history. */
@RunWith(RobolectricTestRunner.class)
public class FamilyHealthTest {


	/** What the chart page hands the app: readings "[sys,dia,pulse]" taken hoursAgo[i] hours ago. */
	static String readings(int[][] values, int... hoursAgo) {
		// The rows are joined with a comma before each one except the first, forming the inner
		// Data array.
		StringBuilder rows = new StringBuilder();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		for (int i = 0; i < values.length; i++) {
			// Row i gets CLJGID i+1 and a CLSJ time of hoursAgo[i] hours before now, so hoursAgo
			// needs at least as many entries as values. For example, {118,76,70} with 2 gives CLZ
			// "[118,76,70]" measured two hours ago.
			rows.append(i == 0 ? "" : ",").append("{\"CLJGID\":").append(i + 1).append(",\"CLSJ\":\"")
					.append(format.format(new Date(System.currentTimeMillis() - hoursAgo[i] * 3600000L)))
					.append("\",\"CLZ\":\"[").append(values[i][0]).append(',').append(values[i][1]).append(',')
					.append(values[i][2]).append("]\",\"SBJG\":\"\",\"SFTJ\":0,\"YYJG\":\"\"}");
		}
		// The Unit array gives each measure its upper (SXZ) and lower (XXZ) limit: systolic 90 to
		// 140, diastolic 60 to 90, pulse 60 to 100. The reading is judged against these limits.
		return "{\"Data\":{\"Data\":[" + rows + "],\"Unit\":["
				+ "{\"SBGNID\":1,\"MC\":\"收缩压\",\"DW\":\"mmHg\",\"SXZ\":140,\"XXZ\":90},"
				+ "{\"SBGNID\":2,\"MC\":\"舒张压\",\"DW\":\"mmHg\",\"SXZ\":90,\"XXZ\":60},"
				+ "{\"SBGNID\":3,\"MC\":\"脉搏\",\"DW\":\"次/分\",\"SXZ\":100,\"XXZ\":60}]}}";
	}

	/** The chart page's answer, through the bridge it calls ("Update2App"). */
	static void chartAnswers(Host host, LX_FamilyHealthActivity screen, String json) {
		// Charts is an inner class, so it is created on the screen instance. The JSON is handed in
		// the same way the page's Update2App call would.
		screen.new Charts().updateAppData(json);
		// Idling runs the UI work posted by the bridge, so the assertions see the updated views.
		host.idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String cell(ListView rows, int row, int id) {
		// A null convertView makes the adapter build a fresh row for every call, so each call
		// reads that row's current binding.
		return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(id)).getText().toString();
	}

	static int icon(ListView rows, int row, int id) {
		// getCreatedFromResId returns the drawable's source resource, so it can be compared with
		// R.drawable ids.
		return shadowOf(((ImageView) rows.getAdapter().getView(row, null, rows).findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String lastCommand(Activity screen) {
		return shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	@Test
	public void showsTheUsersOfThePatientsDevicesTheirReadingsAndHistory() throws Exception {
		try (Host host = new Host()) {
			// 娜娜 uses the patient's second meter
			JsonObject meter = host.server.data("family").getAsJsonArray("devices").get(1).getAsJsonObject();
			meter.addProperty("SBYYZ", Person.ZHANG_WEI);
			host.server.data("family").getAsJsonArray("bindings").add(JsonParser.parseString("{\"BDID\":3,\"SBLBID\":2,"
					+ "\"YHXH\":\"1\",\"BRBH\":\"" + Person.LI_NA + "\",\"YHNC\":\"娜娜\",\"XGSJ\":\"2026-01-06 10:00:00\"}"));
			Person.login(host, Person.ZHANG_WEI);
			host.launch();
			LX_FamilyHealthActivity family = (LX_FamilyHealthActivity) Person.open(host, "家庭健康");
			// The first user's nickname appears only after the bindings load, so the test waits
			// for it.
			host.until(() -> text(family, R.id.tvYHMC).equals("爸爸"));
			assertTrue(Host.screen(family).contains("血压计"));
			// The first request asks the page for user number 1 over 7 days.
			assertTrue(lastCommand(family).endsWith("'00010000000001', '1', '7', 'massess')"));

			// the page's readings of the last 7 days, newest shown
			chartAnswers(host, family, readings(new int[][] { { 118, 76, 70 }, { 150, 95, 88 } }, 2, 30));
			assertEquals("118/76", text(family, R.id.tvZJXY));
			assertEquals("70", text(family, R.id.tvZJMB));
			assertEquals("血压(mmHg)", text(family, R.id.tvZJXYDW));
			assertEquals("正常", text(family, R.id.tvZJJG));

			// another user of the device
			Person.tap(family, "切换");
			Person.pick(host, "小梅");
			assertEquals("小梅", text(family, R.id.tvYHMC));
			// Choosing the other user sends user number 2, still over 7 days.
			assertTrue(lastCommand(family).endsWith("'2', '7', 'massess')"));

			// 30 days clears what was shown for 7 until the page answers
			family.findViewById(R.id.btn30day).performClick();
			// Switching to 30 days sends a new command and clears the shown readings, so the
			// history button finds nothing until the page answers.
			assertTrue(lastCommand(family).endsWith("'2', '30', 'massess')"));
			Person.tap(family, "历史测量");
			assertEquals("找不到历史数据!", Person.toast());
			// Of the readings taken 400, 2 and 100 hours ago, the 2-hour one (145/80) is newest.
			// Its systolic value is above 140, so it is judged 异常.
			chartAnswers(host, family, readings(new int[][] { { 126, 82, 75 }, { 145, 80, 72 }, { 120, 80, 55 } }, 400, 2, 100));
			assertEquals("145/80", text(family, R.id.tvZJXY));
			assertEquals("异常", text(family, R.id.tvZJJG));

			// the stored readings, newest first, each judged
			Activity history = Person.open(host, "历史测量");
			assertTrue(history instanceof LX_FamilyHealthHistoryActivity);
			ListView rows = history.findViewById(R.id.lvHistory);
			// All 3 stored readings are listed, newest first.
			assertEquals(3, rows.getAdapter().getCount());
			assertEquals("145mmHg 65mmHg 72次/分 异常", cell(rows, 0, R.id.tvSSY) + " " + cell(rows, 0, R.id.tvMYC) + " "
					+ cell(rows, 0, R.id.tvMB) + " " + cell(rows, 0, R.id.tvState));
			// Row 0 carries the high icon for systolic 145. Row 1, the 100-hour reading, carries
			// the low icon for pulse because 55 is below 60.
			assertEquals(R.drawable.i_high, icon(rows, 0, R.id.ivSSYState));
			assertEquals(R.drawable.i_low, icon(rows, 1, R.id.tvMBState));
			// Row 2, the 400-hour reading 126/82/75, is inside every limit and so is judged 正常.
			assertEquals("正常", cell(rows, 2, R.id.tvState));

			// the chosen user, whose meter goes to another patient, gives way to the first user
			host.back();
			Person.tap(family, "切换");
			Person.pick(host, "娜娜");
			// After the bound user is chosen, the meter's owner is changed on the server so that
			// the binding no longer belongs to this patient.
			meter.addProperty("SBYYZ", Person.LI_NA);
			Person.open(host, "设备管理");
			host.back();
			// Returning from device management reloads the users, and the screen falls back to the
			// first user.
			host.until(() -> text(family, R.id.tvYHMC).equals("爸爸"));
			// The fallback request names user 1 but keeps the 30 days chosen earlier.
			assertTrue(lastCommand(family).endsWith("'1', '30', 'massess')"));
		}
	}

	@Test
	public void aReadingIsNormalOnlyWhenAllThreeLieStrictlyInsideTheirRanges() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			host.launch();
			LX_FamilyHealthActivity family = (LX_FamilyHealthActivity) Person.open(host, "家庭健康");
			host.until(() -> text(family, R.id.tvYHMC).equals("爸爸"));
			// Worked limits: 139/89/99 is just under every upper limit, so 正常. 140 systolic, 60
			// diastolic and 100 pulse each sit exactly on a limit, so each is 异常. 91/61/61 is just
			// over every lower limit, so 正常.
			int[][][] cases = { { { 139, 89, 99 } }, { { 140, 80, 70 } }, { { 120, 60, 70 } }, { { 120, 80, 100 } }, { { 91, 61, 61 } } };
			String[] expected = { "正常", "异常", "异常", "异常", "正常" };
			for (int i = 0; i < cases.length; i++) {
				chartAnswers(host, family, readings(cases[i], 1));
				assertEquals(expected[i], text(family, R.id.tvZJJG));
			}
			// values with spaces after the commas are judged, and listed in the history, alike
			chartAnswers(host, family, readings(new int[][] { { 150, 95, 88 } }, 1).replace(",", ", "));
			assertEquals("异常", text(family, R.id.tvZJJG));
			ListView rows = Person.open(host, "历史测量").findViewById(R.id.lvHistory);
			assertEquals("异常", cell(rows, 0, R.id.tvState));
			host.back();
			// a page with no readings shows zeros and leaves no history
			chartAnswers(host, family, "{\"Data\":{\"Data\":[],\"Unit\":[]}}");
			assertEquals("0/0", text(family, R.id.tvZJXY));
			Person.tap(family, "历史测量");
			assertEquals("找不到历史数据!", Person.toast());
		}
	}

	@Test
	public void aPatientWithNothingBoundIsSentToBinding() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.LI_NA);
			host.launch();
			Activity family = Person.open(host, "家庭健康");
			assertTrue(family instanceof LX_FamilyHealthActivity);
			// The binding screen is followed from the family screen, which finishes itself.
			Activity binding = host.follow();
			assertTrue(binding instanceof LX_FamilyHealthBindingActivity);
			assertTrue(family.isFinishing());
			// On the binding screen the device id can be typed, and the info block stays hidden
			// while nothing is bound.
			assertTrue(((TextView) binding.findViewById(R.id.edtEquipmentId)).isEnabled());
			assertFalse(binding.findViewById(R.id.llInfo).isShown());
		}
	}

	/** The management screen of a logged-in patient, reached from the app's start. */
	static LX_FamilyHealthManageActivity manage(Host host, String brbh) {
		Person.login(host, brbh);
		host.launch();
		Activity family = Person.open(host, "家庭健康");
		// The family screen must finish loading its users, shown by a non-empty nickname, before
		// device management is opened from it.
		host.until(() -> !text(family, R.id.tvYHMC).isEmpty());
		return (LX_FamilyHealthManageActivity) Person.open(host, "设备管理");
	}
}
