/*
 * Drives the drug library of the health encyclopedia under Robolectric. Each test builds its own
 * Host, reaches the section through Encyclopedia.section, and then taps, types and pulls lists the
 * way a person would. The tests check which screen each tap starts and with which extras, and how
 * many rows a list holds after each page. They also check the toasts for a blank word, a search
 * with no match and the last page, and what the detail and notice screens show. Closing the Host
 * in try-with-resources keeps state from crossing tests, and rows that load later are awaited with
 * host.until instead of being counted at once.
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
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_HealthJKBKDrugClassActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugClassPagesActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugDetailActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugInstrctionActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugListActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugQiangjiuActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugSearchListActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugSecondClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drug library (药物库) of the health encyclopedia, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DrugsTest {

	@Test
	public void drugMainOpensItsFourSections() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "药物库");
			tap(main, "常见药物");
			// Each tap is checked before the next one, so the started intent compared here always
			// belongs to the tap just made.
			assertEquals(LX_HealthJKBKDrugClassActivity.class.getName(), host.started().getComponent().getClassName());
			tap(main, "药物分类");
			assertEquals(LX_HealthJKBKDrugClassPagesActivity.class.getName(), host.started().getComponent().getClassName());
			tap(main, "用药须知");
			assertEquals(LX_HealthJKBKDrugInstrctionActivity.class.getName(), host.started().getComponent().getClassName());
			tap(main, "抢救药物");
			// Only the rescue entry is checked for extras: a type and a class id that is present
			// but empty.
			Intent rescue = host.started();
			assertEquals(LX_HealthJKBKDrugQiangjiuActivity.class.getName(), rescue.getComponent().getClassName());
			assertEquals("qiangjiu", rescue.getStringExtra("type"));
			assertEquals("", rescue.getStringExtra("drugClassId"));
		}
	}

	@Test
	public void drugMainSearchesTheTypedWordAndRefusesABlankOne() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "药物库");
			// Two spaces count as blank, so the refusal toast shows and peekNextStartedActivity
			// returning null confirms that no screen was started.
			search(main, R.id.search_et, "  ");
			assertEquals("请输入查找关键字！", toast());
			assertNull(shadowOf(main).peekNextStartedActivity());
			EditText box = main.findViewById(R.id.search_et);
			// The spaces around the word are trimmed before it is passed on, so the condition
			// extra is the bare word.
			box.setText(" 颗粒 ");
			// The keyboard's send action also searches, without the 搜索 button.
			box.onEditorAction(EditorInfo.IME_ACTION_SEND);
			Activity found = host.follow();
			assertTrue(found instanceof LX_HealthJKBKDrugSearchListActivity);
			assertEquals("颗粒", found.getIntent().getStringExtra("condition"));
			// The matches load after the screen opens, so the test waits for all 7 rather than
			// counting at once.
			host.until(() -> rows(found) == 7);
		}
	}

	@Test
	public void commonDrugClassesOpenTheirDrugs() throws Exception {
		try (Host host = new Host()) {
			Activity classes = open(host, section(host, "药物库"), "常见药物");
			// The count is taken only after a known class name is on screen, so the 5 rows are the
			// whole list.
			sees(host, classes, "过敏用药");
			assertEquals(5, rows(classes));
			Activity drugs = open(host, classes, "消化系统用药");
			// A class opened from the common list passes the type comm, while a leaf of the
			// second-level classes passes recsue.
			assertEquals("comm", drugs.getIntent().getStringExtra("type"));
			sees(host, drugs, "蒙脱石散");
			assertEquals(6, rows(drugs));
			assertTrue(open(host, drugs, "蒙脱石散") instanceof LX_HealthJKBKDrugDetailActivity);
		}
	}

	@Test
	public void commonDrugsOfAClassPageToTheEnd() throws Exception {
		try (Host host = new Host()) {
			Activity drugs = open(host, open(host, section(host, "药物库"), "常见药物"), "感冒用药");
			assertTrue(drugs instanceof LX_HealthJKBKDrugListActivity);
			// Worked through: the first page holds 20 drugs and one pull adds the remaining 2,
			// giving 22. A further pull brings only the last-page toast, and the count stays at
			// 22.
			host.until(() -> rows(drugs) == 20);
			pullUp(host, drugs);
			host.until(() -> rows(drugs) == 22);
			pullUp(host, drugs);
			host.until(() -> "已经是最后一页！".equals(toast()));
			assertEquals(22, rows(drugs));
		}
	}

	@Test
	public void drugClassPagesEndAndOpenTheSecondClasses() throws Exception {
		try (Host host = new Host()) {
			Activity classes = open(host, section(host, "药物库"), "药物分类");
			sees(host, classes, "抗感染药");
			// All 8 classes fit on one page, so pulling up only shows the last-page toast and adds
			// nothing.
			assertEquals(8, rows(classes));
			pullUp(host, classes);
			host.until(() -> "已经是最后一页！".equals(toast()));
			assertEquals(8, rows(classes));
			Activity second = open(host, classes, "抗过敏药");
			assertTrue(second instanceof LX_HealthJKBKDrugSecondClass);
			sees(host, second, "抗组胺药");
		}
	}

	@Test
	public void secondClassesGoDownInPlaceThenOpenTheLeafsDrugs() throws Exception {
		try (Host host = new Host()) {
			Activity second = open(host, open(host, section(host, "药物库"), "药物分类"), "抗感染药");
			sees(host, second, "抗生素");
			// A second-level parent's children are not shown until it is tapped.
			assertFalse(Host.screen(second).contains("青霉素类"));
			tap(second, "抗生素");
			sees(host, second, "青霉素类");
			// The tap expands the parent in place: its children join the same list (4 rows), and
			// no activity is started.
			assertEquals(4, rows(second));
			assertNull(shadowOf(second).peekNextStartedActivity());
			tap(second, "青霉素类");
			// Only a leaf such as 青霉素类 starts a new screen, its drug list.
			Activity drugs = host.follow();
			assertEquals("recsue", drugs.getIntent().getStringExtra("type"));
			sees(host, drugs, "阿莫西林胶囊");
			// the rescue-type list has no last-page check: the page past the end comes back empty
			pullUp(host, drugs);
			// The failure toast shows up where other lists show the last-page one, and the single
			// drug already listed stays.
			host.until(() -> "获取数据失败！".equals(toast()));
			assertEquals(1, rows(drugs));
		}
	}

	@Test
	public void rescueDrugsAreListedWholeAndOpenTheirDetail() throws Exception {
		try (Host host = new Host()) {
			Activity rescue = open(host, section(host, "药物库"), "抢救药物");
			sees(host, rescue, "硝酸甘油片");
			// All 7 rescue drugs arrive in one load, with no paging step before the count.
			assertEquals(7, rows(rescue));
			Activity detail = open(host, rescue, "硝酸甘油片");
			sees(host, detail, "舌下含服，一次1片，每5分钟可重复1次，15分钟内不超过3片。");
		}
	}

	@Test
	public void rescueListIgnoresThePageLeftByAnotherList() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "药物库");
			Activity drugs = open(host, open(host, main, "常见药物"), "感冒用药");
			// The common drug list is paged to its second page first, so that a page position is
			// left behind.
			host.until(() -> rows(drugs) == 20);
			pullUp(host, drugs);
			host.until(() -> rows(drugs) == 22);
			// Two backs leave the drug list and then the class list, returning to the library's
			// main screen.
			host.back();
			host.back();
			Activity rescue = open(host, main, "抢救药物");
			// The rescue list still shows all 7 drugs, so the earlier paging did not shift its
			// request.
			host.until(() -> rows(rescue) == 7);
		}
	}

	@Test
	public void drugSearchReplacesItsRowsAndKeepsThemWhenNothingMatches() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "药物库");
			search(main, R.id.search_et, "注射液");
			Activity found = host.follow();
			// A search from the result screen replaces the rows: 6 injection matches become 7
			// granule matches, none of them left over from the first search.
			host.until(() -> rows(found) == 6);
			search(found, R.id.search_et, "颗粒");
			host.until(() -> rows(found) == 7);
			assertFalse(Host.screen(found).contains("注射液"));
			pullUp(host, found);
			// The 7 granule matches are the whole result, so pulling up only shows the last-page
			// toast.
			host.until(() -> "已经是最后一页！".equals(toast()));
			search(found, R.id.search_et, "维生素");
			// A word with no match shows its toast but keeps the previous 7 rows, which still open
			// their detail.
			host.until(() -> "未找到相关药物！".equals(toast()));
			assertEquals(7, rows(found));
			assertTrue(open(host, found, "板蓝根颗粒") instanceof LX_HealthJKBKDrugDetailActivity);
		}
	}

	@Test
	public void drugDetailShowsItsSectionsAndOpensTheLastOne() throws Exception {
		try (Host host = new Host()) {
			Activity main = section(host, "药物库");
			search(main, R.id.search_et, "板蓝根");
			Activity found = host.follow();
			sees(host, found, "板蓝根颗粒");
			Activity detail = open(host, found, "板蓝根颗粒");
			// The first section's text shows as soon as the detail opens, along with the category
			// and the contraindication text.
			sees(host, detail, "清热解毒，凉血利咽。用于肺胃热盛所致的咽喉肿痛、口咽干燥。");
			String screen = Host.screen(detail);
			assertTrue(screen.contains("中成药") && screen.contains("暂无禁忌"));
			// The adverse-reaction text is absent until its tab is tapped, so each tab loads or
			// reveals its own section.
			assertFalse(screen.contains("暂无不良反应"));
			tap(detail, "不良反应");
			sees(host, detail, "暂无不良反应");
			tap(detail, "适应症");
			// Tapping 适应症 afterwards hides tv6 again, which is checked through its visibility
			// being GONE.
			assertEquals(View.GONE, detail.findViewById(R.id.tv6).getVisibility());
		}
	}

	@Test
	public void drugNoticesNewestFirstOpenTheirText() throws Exception {
		try (Host host = new Host()) {
			Activity notices = open(host, section(host, "药物库"), "用药须知");
			sees(host, notices, "服药时间有讲究：饭前、饭后与空腹");
			String screen = Host.screen(notices);
			// The newer notice sits above the older one, checked by their positions in the
			// screen's text.
			assertTrue(screen.indexOf("老年人用药五注意") < screen.indexOf("感冒药不要叠加服用"));
			pullUp(host, notices);
			host.until(() -> "已经是最后一页！".equals(toast()));
			// The 6 notices are one page, so the pull ends with the last-page toast and the count
			// stays at 6.
			assertEquals(6, rows(notices));
			Activity notice = open(host, notices, "感冒药不要叠加服用");
			sees(host, notice, "2026-11-20 11:20");
			assertTrue(Host.screen(notice).contains("同时服用两种以上可能导致过量"));
			host.back();
			Activity empty = open(host, notices, "老年人用药五注意");
			// For this notice the text view settles on 无, awaited because the body arrives after
			// the screen opens.
			host.until(() -> "无".equals(((TextView) empty.findViewById(R.id.news_Text)).getText().toString()));
		}
	}
}
