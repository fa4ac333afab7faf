/*
 * Drives the inpatient page of the main screen against the record tables of host.server, logging
 * in as different patients and opening each module by its label. Most checks poll the screen's
 * text until the reply appears, then pick another stay or date from a dialog by index and poll
 * again. Rows added with record() before a screen opens change what its query returns. The later
 * checks confirm that switching patients, or picking an empty day, leaves nothing of the earlier
 * answer on screen.
 */
package com.lenovo.masses.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.ui.LX_LoginActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 住院: the module grid, deposits, stay charges whole and by day, admission, canteen costs, surgeries. */
@RunWith(RobolectricTestRunner.class)
public class InpatientTest {

	/** Half a bottle of saline two days ago, on the stay still open. */
	private static final String HALF_A_BOTTLE = "{\"ZYID\":\"ZY1002\",\"daysAgo\":2,\"time\":\"10:00:00\",\"mc\":\"氯化钠注射液\","
			+ "\"dj\":\"4.00\",\"sl\":\"0.5\",\"dw\":\"瓶\",\"fylx\":\"西药费\",\"kzjb\":\"甲\"}";

	/** The date that many days ago, as the screens show it. */
	private static String day(int daysAgo) {
		// Subtracts whole calendar days from now and formats the result as yyyy-MM-dd, matching
		// the stay and list dates on screen.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -daysAgo);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
	}

	/** The main screen of the patient, turned to its 住院 page. */
	private static Activity zyPage(Host host, String brbh) {
		Person.login(host, brbh);
		Activity main = host.launch();
		Person.tap(main, "住院");
		return main;
	}

	/** Adds a row, written as JSON, to a table of the server's records. */
	private static void record(Host host, String table, String row) {
		// Appends to the array inside the server's records data in place, so the next request for
		// that table returns the new row.
		host.server.data("records").getAsJsonArray(table).add(JsonParser.parseString(row));
	}

	@Test
	public void theInpatientPageOffersItsSixModulesAndAsksForALoginFirst() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			Person.tap(main, "住院");
			for (String module : new String[] { "预存查询", "住院单查询", "住院日清单", "住院费用查询", "食堂费用查询", "病房手术安排" }) {
				assertTrue(module, Person.find(main.getWindow().getDecorView(), module) != null);
			}
			Person.tap(main, "住院费用查询");
			// Without a login, the tap starts the login screen with LOGIN_TYPE 10 instead of the
			// module. The default of 0 makes a missing extra fail the check.
			Intent login = host.started();
			assertEquals(LX_LoginActivity.class.getName(), login.getComponent().getClassName());
			assertEquals(10, login.getIntExtra("LOGIN_TYPE", 0));
		}
	}

	@Test
	public void depositsOfAStayShowWhatIsLeftAfterItsCharges() throws Exception {
		try (Host host = new Host()) {
			Activity main = zyPage(host, Person.ZHANG_WEI);
			Activity his = Person.open(host, main, "预存查询");
			// Deposits of 1500.0 with 1163.0 left mean 337.0 has been charged to the open stay.
			host.until(() -> Host.screen(his).contains("1163.0元"));
			assertTrue(Host.screen(his).contains(day(3) + "~至今\n预交金总额：\n1500.0元\n预交次数：\n2次\n剩余金额：\n1163.0元"));
			Person.tap(his, day(3) + "~至今");
			Person.choose(host, 1);
			// On the earlier stay, 500.0 was deposited and 181.0 is left, so 319.0 was charged,
			// the same total the charges test shows for that stay.
			host.until(() -> Host.screen(his).contains("预交金总额：\n500.0元\n预交次数：\n1次\n剩余金额：\n181.0元"));
			host.back();

			Person.login(host, Person.LI_NA);
			record(host, "deposits", "{\"ZYID\":\"ZY3001\",\"sjh\":\"YJ1121002\",\"yjje\":\"100.10\",\"fkfs\":\"现金\",\"yqdm\":\"本部\",\"daysAgo\":24}");
			record(host, "deposits", "{\"ZYID\":\"ZY3001\",\"sjh\":\"YJ1122003\",\"yjje\":\"600.20\",\"fkfs\":\"现金\",\"yqdm\":\"本部\",\"daysAgo\":23}");
			Activity hers = Person.open(host, main, "预存查询");
			// The two new deposits of 100.10 and 600.20 add 700.30, which makes the total 1500.3
			// over 3 deposits.
			host.until(() -> Host.screen(hers).contains("预交金总额：\n1500.3元\n预交次数：\n3次\n剩余金额：\n1180.3元"));
			assertTrue(Host.screen(hers).contains(day(25) + "~" + day(22)));
			host.back();

			Person.login(host, Person.ZHANG_XIAOMEI);
			// A patient with no stay gets a toast and no screen.
			assertEquals("找不到该用户的住院记录!", Person.toastOf(host, () -> Person.open(host, main, "预存查询")));
		}
	}

	@Test
	public void chargesOfAWholeStayIncludeTheStayStillOpen() throws Exception {
		try (Host host = new Host()) {
			// Half a bottle at 4.00 adds 2.00, taking the open stay from the 337.0 implied by its
			// deposits to 339.0.
			record(host, "charges", HALF_A_BOTTLE);
			Activity main = zyPage(host, Person.ZHANG_WEI);
			Activity listing = Person.open(host, main, "住院费用查询");
			host.until(() -> Host.screen(listing).contains("总金额:339.0元"));
			String screen = Host.screen(listing);
			assertTrue(screen, screen.contains("腹部彩超\n120.0元\n120.0元\n1/次\n" + day(2) + " 09:30:00"));
			assertEquals(8, ((ListView) listing.findViewById(R.id.lvListing)).getCount());
			assertFalse(screen, screen.contains("膀胱镜检查"));
			Person.tap(listing, day(3) + "~至今");
			Person.choose(host, 1);
			host.until(() -> Host.screen(listing).contains("总金额:319.0元"));
			assertTrue(Host.screen(listing).contains(day(60) + "~" + day(55)));
			// The closed stay's bed fee is five days at 45.0: 5 x 45.0 = 225.0.
			assertTrue(Host.screen(listing).contains("床位费\n225.0元\n45.0元\n5/日"));
		}
	}

	@Test
	public void chargesByDayOfTheStayRunToTodayForAStayStillOpen() throws Exception {
		try (Host host = new Host()) {
			record(host, "charges", HALF_A_BOTTLE);
			Activity main = zyPage(host, Person.ZHANG_WEI);
			Activity daily = Person.open(host, main, "住院日清单");
			host.until(() -> Host.screen(daily).contains("总金额:45.0元"));
			assertTrue(Host.screen(daily).contains("清单日期：\n" + day(0) + "\n床位费\n45.0元"));
			Person.tap(daily, day(0));
			// The open stay began three days ago, so its day list runs from today back to day(3),
			// four entries with the newest first.
			assertArrayEquals(new CharSequence[] { day(0), day(1), day(2), day(3) },
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
			Person.choose(host, 2);
			// Two days ago the charges were bed 45.0 + ultrasound 120.0 + half a bottle 2.00 =
			// 167.0.
			host.until(() -> Host.screen(daily).contains("总金额:167.0元"));
			assertTrue(Host.screen(daily).contains(day(2) + "\n床位费"));
			assertTrue(Host.screen(daily).contains("腹部彩超"));
			// another stay opens on its last day
			Person.tap(daily, day(3) + "~至今");
			Person.choose(host, 1);
			host.until(() -> Host.screen(daily).contains("总金额:225.0元"));
			assertTrue(Host.screen(daily).contains(day(60) + "~" + day(55) + "\n清单日期：\n" + day(55)));
			// a day without charges shows none of the day before
			Person.tap(daily, day(55));
			// Day 56 has no charges, so the list must clear to 0.0 rather than keep day 55's bed
			// fee.
			assertEquals("抱歉,找不到相关的数据!", Person.toastOf(host, () -> Person.pick(host, day(56))));
			host.until(() -> Host.screen(daily).contains("总金额:0.0元"));
			assertFalse(Host.screen(daily).contains("床位费"));
		}
	}

	@Test
	public void theAdmissionOfThePatientOrOfATypedCardIsShown() throws Exception {
		try (Host host = new Host()) {
			Activity main = zyPage(host, Person.ZHANG_WEI);
			Activity zyd = Person.open(host, main, "住院单查询");
			host.until(() -> Host.screen(zyd).contains("姓名：张伟"));
			assertTrue(Host.screen(zyd).contains("姓名：张伟\n性别：男\n病区名称：普外科病区\n专科名称：普外科\n床位号：12\n"
					+ "申请医生姓名：郑外科\n当前状态：在院"));
			Person.type(zyd, R.id.edtSearch, " ");
			// A card number made only of a space counts as blank.
			assertEquals("请先输入健康卡号!", Person.toastOf(host, () -> Person.tap(zyd, "查询")));
			Person.type(zyd, R.id.edtSearch, Person.LI_NA);
			Person.tap(zyd, "查询");
			host.until(() -> Host.screen(zyd).contains("姓名：李娜\n性别：女\n病区名称：泌尿外科病区"));
			assertTrue(Host.screen(zyd).contains("当前状态：已出院"));
			Person.type(zyd, R.id.edtSearch, Person.ZHANG_XIAOMEI);
			// An unknown card brings a toast, and the fields fall back to their empty markers
			// instead of keeping the previous patient's values.
			assertEquals("抱歉,暂时找不到该病人的住院单信息!", Person.toastOf(host, () -> Person.tap(zyd, "查询")));
			assertTrue(Host.screen(zyd).contains("姓名：无\n性别：无\n病区名称：无"));
		}
	}

	@Test
	public void canteenCostsOfTheLastMonthAreCountedAndSummed() throws Exception {
		try (Host host = new Host()) {
			Activity main = zyPage(host, Person.ZHANG_WEI);
			Activity his = Person.open(host, main, "食堂费用查询");
			host.until(() -> Host.screen(his).contains("总共消费次数:3次,总共花费:34.0元"));
			assertTrue(Host.screen(his).contains("卡号:00010000000001最近一个月的消费记录\n午餐\n1件\n15.00元\n本部食堂\n"
					+ day(1) + " 12:05:10\n早餐\n2件\n3.50元"));
			host.back();

			Person.login(host, Person.LI_NA);
			Activity hers = Person.open(host, main, "食堂费用查询");
			host.until(() -> Host.screen(hers).contains("总共消费次数:1次,总共花费:18.0元"));
			host.back();

			Person.login(host, Person.ZHANG_XIAOMEI);
			assertEquals("抱歉,暂时找不到消费信息!", Person.toastOf(host, () -> Person.open(host, main, "食堂费用查询")));
			host.back();
			// A breakfast of 3 at 1.10 costs 3 x 1.10 = 3.3, so a patient who had no purchases now
			// shows one.
			record(host, "canteen", "{\"BRBH\":\"00010000000002\",\"daysAgo\":1,\"time\":\"08:00:00\",\"JYLX\":\"早餐\",\"DJ\":\"1.10\",\"SL\":\"3\",\"YQ\":\"本部食堂\"}");
			Activity first = Person.open(host, main, "食堂费用查询");
			host.until(() -> Host.screen(first).contains("总共消费次数:1次,总共花费:3.3元"));
		}
	}

	@Test
	public void wardsAreFoundByNameAndTheOwnSurgeryIfAnyLeadsToItsWardsQueue() throws Exception {
		try (Host host = new Host()) {
			Activity main = zyPage(host, Person.ZHANG_WEI);
			Activity wards = Person.open(host, main, "病房手术安排");
			host.until(() -> Host.screen(wards).contains("我的手术") && Host.screen(wards).contains("骨科病区"));
			assertTrue(Host.screen(wards).contains("我的手术\n张伟\n普外科病区\n12床\n待手术\n第三手术室\n腹腔镜胆囊切除术"));
			Person.type(wards, R.id.edtSearch, "心内");
			Person.tap(wards, "搜索");
			// The search keeps only wards whose name contains the typed text, and an empty search
			// brings the full list back.
			host.until(() -> Host.screen(wards).contains("病区列表\n心内科一病区\n心内科二病区\n"));
			assertFalse(Host.screen(wards).contains("骨科病区"));
			Person.type(wards, R.id.edtSearch, "");
			Person.tap(wards, "搜索");
			host.until(() -> Host.screen(wards).contains("骨科病区"));

			Person.tap(wards, "腹腔镜胆囊切除术");
			// Tapping the patient's own surgery opens the queue of its ward, headed by that ward's
			// name.
			Activity queue = host.follow();
			host.until(() -> Host.screen(queue).contains("普外科病区 手术情况\n王某某\n8床\n手术中"));
			assertTrue(Host.screen(queue).contains("张伟\n12床\n待手术"));
			assertFalse(Host.screen(queue).contains("赵某某"));
			// the queue is asked again every minute
			for (JsonElement row : host.server.data("records").getAsJsonArray("surgeries")) {
				if (row.getAsJsonObject().get("XM").getAsString().equals("王某某")) {
					row.getAsJsonObject().addProperty("SSZT", "已完成");
				}
			}
			// Advancing the main looper by one minute fires the repeated query.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
			host.until(() -> Host.screen(queue).contains("王某某\n8床\n已完成"));
			host.back();

			Person.tap(wards, "骨科病区");
			Activity other = host.follow();
			host.until(() -> Host.screen(other).contains("孙某某\n3床\n待手术\n第二手术室\n膝关节置换术"));
			assertFalse(Host.screen(other).contains("张伟"));
			host.back();
			// The two backs close the queue and then the ward list, leaving the main screen on
			// top.
			host.back();

			// a patient without a surgery holds none, not the one of the patient before
			Person.login(host, Person.LI_NA);
			Activity hers = Person.open(host, main, "病房手术安排");
			// For a patient without a surgery, the stored surgery must become null rather than
			// keep the earlier patient's.
			host.until(() -> HospitalDataStore.getSurgery() == null);
			assertFalse(Host.screen(hers).contains("我的手术"));
		}
	}
}
