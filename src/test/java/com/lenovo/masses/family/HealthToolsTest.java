/*
 * Drives the health-tools screens. A shared path opens the tools screen, a click on one of its
 * icons starts a screen that host.follow() returns, and each check then fills the inputs and
 * presses the calculate button. The BMI test checks the shown value, which of four band images is
 * visible, and the prompts for input that is not a number. The due-date test sets the picker and
 * checks the due date, the countdown and the two sign lines.
 */
package com.lenovo.masses.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The health tools: BMI and due date. */
@RunWith(RobolectricTestRunner.class)
public class HealthToolsTest {

	/**
	 * Launches the app and opens two screens by their labels, returning the second, the tools
	 * screen. Callers click one of its icons and then take the started screen with host.follow().
	 */
	static Activity tools(Host host) {
		host.launch();
		Person.open(host, "健康宝库");
		return Person.open(host, "健康小工具");
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Both boxes are rewritten before the button click, so each call recomputes from the two
	 * strings exactly as given, blanks included.
	 */
	static void calculate(Activity bmi, String height, String weight) {
		EditText heightBox = bmi.findViewById(R.id.etheigh);
		heightBox.requestFocus();
		// the window's part: the focused box is the activity's current focus
		shadowOf(bmi).setCurrentFocus(heightBox);
		heightBox.setText(height);
		((EditText) bmi.findViewById(R.id.etweight)).setText(weight);
		bmi.findViewById(R.id.btnjisuan).performClick();
	}

	/**
	 * Checks the four band images in order and returns the id of the last visible one, or 0 when
	 * none is visible.
	 */
	static int shownBand(Activity bmi) {
		int shown = 0;
		for (int id : new int[] { R.id.ivlow, R.id.ivnomal, R.id.ivover, R.id.ivfat }) {
			if (bmi.findViewById(id).getVisibility() == View.VISIBLE) {
				shown = id;
			}
		}
		return shown;
	}

	@Test
	public void bmiIsShownToTwoPlacesWithItsBand() throws Exception {
		try (Host host = new Host()) {
			tools(host).findViewById(R.id.iv_BMI).performClick();
			Activity bmi = host.follow();
			assertFalse(bmi.findViewById(R.id.llBMI).isShown());

			// 65 kg over 1.70 m squared is 65 / 2.89 = 22.491..., shown to two places as 22.49,
			// which falls in the normal band.
			calculate(bmi, "170", "65");
			assertEquals("您的BMI是：22.49", text(bmi, R.id.tvMBI));
			assertEquals(R.id.ivnomal, shownBand(bmi));
			assertTrue(bmi.findViewById(R.id.llBMI).isShown());

			// the bands meet at 18.5, 24 and 28, each edge belonging to the band above
			String[][] cases = { { "170", "53" }, { "100", "18.5" }, { "100", "24" }, { "100", "27.9" }, { "100", "28" } };
			// At 100 cm the BMI equals the weight, so each edge is hit exactly. 53 kg at 170 cm
			// gives 53 / 2.89 = 18.34, just under 18.5.
			int[] bands = { R.id.ivlow, R.id.ivnomal, R.id.ivover, R.id.ivover, R.id.ivfat };
			for (int i = 0; i < cases.length; i++) {
				calculate(bmi, cases[i][0], cases[i][1]);
				assertEquals(cases[i][0] + "/" + cases[i][1], bands[i], shownBand(bmi));
			}

			calculate(bmi, "", "60");
			assertEquals("请先输入身高！", Person.toast());
			calculate(bmi, "160", " ");
			assertEquals("请先输入体重！", Person.toast());
			// a lone decimal point is no number either
			calculate(bmi, ".", "65");
			assertEquals("请先输入身高！", Person.toast());
			calculate(bmi, "160", ".");
			assertEquals("请先输入体重！", Person.toast());
			// The rejected inputs leave the last good result on screen: 28 kg at 100 cm, shown as
			// 28.0.
			assertEquals("您的BMI是：28.0", text(bmi, R.id.tvMBI));
		}
	}

	@Test
	public void dueDateIs280DaysAfterTheLastPeriodWithItsSigns() throws Exception {
		try (Host host = new Host()) {
			tools(host).findViewById(R.id.iv_duedate).performClick();
			Activity due = host.follow();
			DatePicker picker = due.findViewById(R.id.mDatePicker);

			LocalDate start = LocalDate.now().minusDays(100);
			picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
			due.findViewById(R.id.btnjisuan).performClick();
			// The period started 100 days ago, so 280 - 100 = 180 days remain.
			assertEquals(start.plusDays(280).toString(), text(due, R.id.tvbirth));
			assertEquals("距宝宝出生还有180天", text(due, R.id.leavebirth));

			// The picker's month is zero-based, so this is 5 January 2026, and 280 days later is
			// 12 October.
			picker.updateDate(2026, 0, 5);
			due.findViewById(R.id.btnjisuan).performClick();
			assertEquals("2026-10-12", text(due, R.id.tvbirth));
			long left = 280 - ChronoUnit.DAYS.between(LocalDate.of(2026, 1, 5), LocalDate.now());
			assertEquals("距宝宝出生还有" + left + "天", text(due, R.id.leavebirth));
			assertEquals("宝宝的生肖将是：马\r\n宝宝的星座将是：天秤座", text(due, R.id.tvneirong));

			// Month 3 is April, and 20 April 2025 plus 280 days is 25 January 2026. The due year
			// stays 2026, so only the second sign line changes.
			picker.updateDate(2025, 3, 20);
			due.findViewById(R.id.btnjisuan).performClick();
			assertEquals("2026-01-25", text(due, R.id.tvbirth));
			assertEquals("宝宝的生肖将是：马\r\n宝宝的星座将是：水瓶座", text(due, R.id.tvneirong));
		}
	}
}
