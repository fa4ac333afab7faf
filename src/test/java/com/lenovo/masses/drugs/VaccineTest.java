/*
 * Walks the vaccine-reminder section: the menu's three screens, search by vaccine name, and the
 * lists worked out from a birthday picked on the date screen. pickBirthday is the shared step: it
 * reaches the date screen from the app's start and sets its DatePicker. Because DatePicker counts
 * months from zero, the month of the LocalDate is lowered by one. Birthdays are set relative to
 * LocalDate.now(), so expected dates are derived with plusMonths instead of being fixed.
 */
package com.lenovo.masses.drugs;

import static com.lenovo.masses.Person.open;
import static com.lenovo.masses.Person.rows;
import static com.lenovo.masses.Person.sees;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.toast;
import static com.lenovo.masses.drugs.Encyclopedia.search;
import static com.lenovo.masses.drugs.Encyclopedia.section;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthYimiaoSearch;
import com.lenovo.masses.ui.LX_HealthJKBKYiMiaoDetailAcitvity;
import com.lenovo.masses.ui.LX_HealthJKBKYimiaoAllActivity;
import com.lenovo.masses.ui.LX_HealthJKBKYimiaoDateActivity;
import com.lenovo.masses.ui.LX_HealthJKBKYimiaoNotesActivity;
import com.lenovo.masses.ui.LX_HealthJKBKYimiaoSearchMainActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vaccine reminders (预防接种) of the health encyclopedia, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class VaccineTest {

	/** Opens the birthday screen and picks the day on its date picker. */
	private static Activity pickBirthday(Host host, LocalDate birthday) {
		Activity date = open(host, section(host, "预防接种"), "按出生日期查询");
		((DatePicker) date.findViewById(R.id.mDatePicker)).updateDate(birthday.getYear(), birthday.getMonthValue() - 1,
				birthday.getDayOfMonth());
		// The date screen is returned so the caller can tap 全部疫苗 or 近期疫苗 on it.
		return date;
	}

	@Test
	public void menuOpensItsThreeScreens() throws Exception {
		try (Host host = new Host()) {
			Activity menu = section(host, "预防接种");
			assertTrue(open(host, menu, "按疫苗名称查询") instanceof LX_HealthJKBKYimiaoSearchMainActivity);
			host.back();
			assertTrue(open(host, menu, "按出生日期查询") instanceof LX_HealthJKBKYimiaoDateActivity);
			host.back();
			Activity notes = open(host, menu, "疫苗接种须知");
			assertTrue(notes instanceof LX_HealthJKBKYimiaoNotesActivity);
			assertTrue(Host.screen(notes).contains("接种后请在接种点留观30分钟"));
		}
	}

	@Test
	public void searchByNameListsTheMatchingVaccines() throws Exception {
		try (Host host = new Host()) {
			Activity byName = open(host, section(host, "预防接种"), "按疫苗名称查询");
			// With the name box empty, 查询 gives a toast and no screen is started.
			tap(byName, "查询");
			assertEquals("请输入疫苗名字!", toast());
			assertNull(shadowOf(byName).peekNextStartedActivity());
			((EditText) byName.findViewById(R.id.edit)).setText("乙");
			Activity found = open(host, byName, "查询");
			assertTrue(found instanceof LX_HealthJKBKYimiaoAllActivity);
			sees(host, found, "乙脑减毒活疫苗");
			// "乙" matches 2 vaccines.
			assertEquals(2, rows(found));
			search(found, R.id.search_et, "狂犬");
			host.until(() -> "未查到该疫苗信息！".equals(toast()));
			// A second search with no match, made from the result screen, shows a toast and leaves
			// the 2 rows in place.
			assertEquals(2, rows(found));
		}
	}

	@Test
	public void allVaccinesComeInScheduleOrder() throws Exception {
		try (Host host = new Host()) {
			Activity all = open(host, pickBirthday(host, LocalDate.now().minusYears(2)), "全部疫苗");
			// For a child born two years ago the full list holds 11 vaccines.
			host.until(() -> rows(all) == 11);
			ListView list = all.findViewById(R.id.lv_yimiaoall_search);
			// Order is checked through the adapter's items by their YMMC name at positions 0, 2
			// and 10, the first, third and last rows.
			assertEquals("乙肝疫苗", ((HealthYimiaoSearch) list.getItemAtPosition(0)).getYMMC());
			assertEquals("脊灰疫苗", ((HealthYimiaoSearch) list.getItemAtPosition(2)).getYMMC());
			assertEquals("白破疫苗", ((HealthYimiaoSearch) list.getItemAtPosition(10)).getYMMC());
		}
	}

	@Test
	public void recentVaccinesFollowThePickedBirthday() throws Exception {
		try (Host host = new Host()) {
			LocalDate birthday = LocalDate.now().minusDays(45);
			Activity date = pickBirthday(host, birthday);
			Activity recent = open(host, date, "近期疫苗");
			// The birthday reaches the list screen as a string extra in LocalDate.toString form,
			// yyyy-MM-dd.
			assertEquals(birthday.toString(), recent.getIntent().getStringExtra("birthday"));
			// Each recent row shows the vaccine with its due date. Worked through for a birthday
			// 45 days ago: the due dates are birthday plus 1, 2 and 3 months, in 4 rows in all.
			sees(host, recent, "乙肝疫苗(" + birthday.plusMonths(1) + ")");
			String screen = Host.screen(recent);
			assertTrue(screen.contains("脊灰疫苗(" + birthday.plusMonths(2) + ")"));
			assertTrue(screen.contains("百白破疫苗(" + birthday.plusMonths(3) + ")"));
			assertEquals(4, rows(recent));
			host.back();
			// After going back, the same date screen is reused with a birthday ten years earlier.
			LocalDate older = LocalDate.now().minusYears(10);
			((DatePicker) date.findViewById(R.id.mDatePicker)).updateDate(older.getYear(), older.getMonthValue() - 1,
					older.getDayOfMonth());
			Activity none = open(host, date, "近期疫苗");
			// The recent list is an LX_HealthJKBKYimiaoAllActivity, and the test waits for its
			// loading to end before counting, because an empty list looks the same before and
			// after loading.
			host.until(() -> !((LX_HealthJKBKYimiaoAllActivity) none).isLoading());
			// No vaccine is due for a ten-year-old, so the list stays empty.
			assertEquals(0, rows(none));
		}
	}

	@Test
	public void aNameSearchThatFindsNothingKeepsTheRecentRowsTappable() throws Exception {
		try (Host host = new Host()) {
			LocalDate birthday = LocalDate.now().minusDays(45);
			Activity recent = open(host, pickBirthday(host, birthday), "近期疫苗");
			sees(host, recent, "百白破疫苗(" + birthday.plusMonths(3) + ")");
			search(recent, R.id.search_et, "狂犬");
			// The search finds no vaccine and shows its toast, but the recent rows remain on
			// screen.
			host.until(() -> "未查到该疫苗信息！".equals(toast()));
			Activity detail = open(host, recent, "百白破疫苗(" + birthday.plusMonths(3) + ")");
			// The row still opens its detail, passing yiMiaoId "4" for this vaccine.
			assertEquals("4", detail.getIntent().getStringExtra("yiMiaoId"));
		}
	}

	@Test
	public void detailShowsTheVaccinesRecord() throws Exception {
		try (Host host = new Host()) {
			Activity byName = open(host, section(host, "预防接种"), "按疫苗名称查询");
			((EditText) byName.findViewById(R.id.edit)).setText("卡介苗");
			Activity found = open(host, byName, "查询");
			Activity detail = open(host, found, "卡介苗");
			assertTrue(detail instanceof LX_HealthJKBKYiMiaoDetailAcitvity);
			sees(host, detail, "结核病");
			String screen = Host.screen(detail);
			// The record's target disease, route, schedule and reaction text all appear once the
			// detail has loaded.
			assertTrue(screen.contains("皮内注射") && screen.contains("出生时接种1剂") && screen.contains("属正常反应"));
		}
	}
}
