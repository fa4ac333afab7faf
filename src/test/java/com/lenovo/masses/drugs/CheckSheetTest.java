/*
 * Robolectric tests cover the check-sheet guide: categories, sheets nested inside sheets, the
 * tests of a leaf sheet, search, and the detail's panes. section and search come from the
 * package's Encyclopedia helper. toast() returns the latest toast's text, so the waits poll it
 * after a pull or a search.
 */
package com.lenovo.masses.drugs;

import static com.lenovo.masses.Person.open;
import static com.lenovo.masses.Person.pullUp;
import static com.lenovo.masses.Person.rows;
import static com.lenovo.masses.Person.sees;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.toast;
import static com.lenovo.masses.drugs.Encyclopedia.search;
import static com.lenovo.masses.drugs.Encyclopedia.section;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_HealthJKBKReportCheckActivity;
import com.lenovo.masses.ui.LX_HealthJKBKReportCheckTestActivity;
import com.lenovo.masses.ui.LX_HealthJKBKReportDetailActivity;
import com.lenovo.masses.ui.LX_HealthJKBKReportSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The check-sheet guide (化验单解读) of the health encyclopedia, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CheckSheetTest {

	@Test
	public void categoriesOpenTheirSheets() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "化验单解读");
			sees(host, main, "生化检查");
			// There are three categories, and opening 生化检查 passes its ID 3.
			assertEquals(3, rows(main));
			Activity sheets = open(host, main, "生化检查");
			assertTrue(sheets instanceof LX_HealthJKBKReportCheckActivity);
			assertEquals("3", sheets.getIntent().getStringExtra("ID"));
			sees(host, sheets, "血糖血脂");
		}
	}

	@Test
	public void mainSearchOpensTheSearchAndRefusesABlankWord() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "化验单解读");
			// A blank word only toasts, and no screen starts.
			search(main, R.id.search_et, " ");
			assertEquals("请输入查找关键字！", toast());
			assertNull(shadowOf(main).peekNextStartedActivity());
			search(main, R.id.search_et, "尿");
			Activity found = host.follow();
			assertTrue(found instanceof LX_HealthJKBKReportSearchActivity);
			sees(host, found, "尿隐血");
		}
	}

	@Test
	public void sheetsGoDownInPlaceThenOpenTheLeafsTests() throws Exception {
		try (Host host = new Host()) {
			Activity sheets = open(host, section(host, "化验单解读"), "血液检查");
			sees(host, sheets, "凝血功能");
			// 血常规 has sub-sheets, so the tap refills the same list in place with three rows
			// instead of starting a screen.
			tap(sheets, "血常规");
			sees(host, sheets, "红细胞系列");
			assertEquals(3, rows(sheets));
			assertNull(shadowOf(sheets).peekNextStartedActivity());
			Activity tests = open(host, sheets, "红细胞系列");
			assertTrue(tests instanceof LX_HealthJKBKReportCheckTestActivity);
			// 红细胞系列 is a leaf sheet, so it opens its tests with ID 112.
			assertEquals("112", tests.getIntent().getStringExtra("ID"));
			sees(host, tests, "红细胞压积");
		}
	}

	@Test
	public void testsOfASheetEndAtTheirLastPage() throws Exception {
		try (Host host = new Host()) {
			Activity tests = open(host, open(host, section(host, "化验单解读"), "尿液检查"), "尿常规");
			sees(host, tests, "尿隐血");
			assertEquals(3, rows(tests));
			// There are only three tests, so the pull toasts the last page and the count stays the
			// same.
			pullUp(host, tests);
			host.until(() -> "已经是最后一页！".equals(toast()));
			assertEquals(3, rows(tests));
			assertTrue(open(host, tests, "尿糖") instanceof LX_HealthJKBKReportDetailActivity);
		}
	}

	@Test
	public void searchReplacesItsRowsAndKeepsThemWhenNothingMatches() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "化验单解读");
			search(main, R.id.search_et, "红细胞");
			Activity found = host.follow();
			host.until(() -> rows(found) == 2);
			// A new search replaces the two 红细胞 rows with two rows for 胆.
			search(found, R.id.search_et, "胆");
			host.until(() -> rows(found) == 2 && Host.screen(found).contains("总胆固醇"));
			assertFalse(Host.screen(found).contains("红细胞计数"));
			pullUp(host, found);
			host.until(() -> "已经是最后一页！".equals(toast()));
			// With no match the toast shows, and the previous two rows stay, unlike the disease
			// search, which empties its list.
			search(found, R.id.search_et, "心电图");
			host.until(() -> "未找到相关记录！".equals(toast()));
			assertEquals(2, rows(found));
			Activity detail = open(host, found, "总胆红素");
			sees(host, detail, "反映肝脏代谢胆红素的能力。");
		}
	}

	@Test
	public void detailShowsOnePaneAtATime() throws Exception {
		try (Host host = new Host()) {
			Activity tests = open(host, open(host, section(host, "化验单解读"), "血液检查"), "凝血功能");
			sees(host, tests, "凝血酶原时间");
			Activity detail = open(host, tests, "凝血酶原时间");
			sees(host, detail, "反映外源性凝血系统的功能。");
			// At first only the introduction pane shows; 参考值 swaps in the reference values and
			// hides the other panes, including tvYiyi.
			assertFalse(Host.screen(detail).contains("11～14秒"));
			tap(detail, "参考值");
			sees(host, detail, "11～14秒");
			assertFalse(Host.screen(detail).contains("反映外源性凝血系统的功能。"));
			assertEquals(View.GONE, detail.findViewById(R.id.tvYiyi).getVisibility());
			// The active tab's button takes the pressed colour, while the other buttons keep a
			// different one.
			int pressed = detail.getResources().getColor(R.color.btn_colors_press, null);
			assertEquals(pressed, ((ColorDrawable) detail.findViewById(R.id.btn_cankao).getBackground()).getColor());
			assertTrue(pressed != ((ColorDrawable) detail.findViewById(R.id.btn_jieshao).getBackground()).getColor());
			tap(detail, "临床意义");
			sees(host, detail, "延长：见于肝病、维生素K缺乏、服用华法林。");
		}
	}
}
