/*
 * Exercises the visit-record screens with Robolectric: the paged list inside a pull-to-refresh
 * container, a visit's details, and the lab, exam and drug order screens opened from it. Paging
 * and refreshing are driven by synthetic touch sequences from drag, and pullUp first selects the
 * list's last row so that the container sees the end. visit launches a fresh main screen on every
 * call and opens the visit with the named diagnosis. Tests wait for loaded content with host.until
 * and read the rendered text through Host.screen.
 */
package com.lenovo.masses.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.domain.MyRecords;
import com.lenovo.masses.ui.LX_MyRecordsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的记录: the visits page by page, a visit's details and its lab, exam and drug orders. */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordsTest {

	/** A finger on the view moves by dy (up when negative); it lifts when told to. */
	private static void drag(Host host, View view, int dy, boolean lift) {
		// All events share down time t and are spaced 10 ms apart, with the up event at 200 ms.
		long t = SystemClock.uptimeMillis();
		// Starts low for an upward drag and high for a downward one, so a 500-pixel move stays
		// between 100 and 600 either way.
		int y = dy < 0 ? 600 : 100;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten equal steps, and multiplying before dividing keeps each position exact: dy -500
			// gives 550, 500 and so on down to 100.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
		}
		// Leaving the finger down lets a caller inspect the mid-drag state before it sends its own
		// ACTION_UP.
		if (lift) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, y + dy, 0));
		}
		// Runs the work that the touch events posted before the caller checks the result.
		host.idle();
	}

	/** Pulls up at the end of the list, which asks for the next page a second later. */
	private static void pullUp(Host host, Activity records) {
		ListView list = records.findViewById(R.id.myMedicalRecordsListview);
		// The upward drag is expected to ask for a page only when the list's last row is selected.
		list.setSelection(list.getCount() - 1);
		host.idle();
		drag(host, records.findViewById(R.id.ptrvDisease), -500, true);
	}

	/** The visit's details, opened from the newest visits. */
	private static Activity visit(Host host, String diagnosis) {
		Activity records = Person.open(host, host.launch(), "我的记录");
		host.until(() -> Host.screen(records).contains(diagnosis));
		Person.tap(records, diagnosis);
		return host.follow();
	}

	@Test
	public void visitRecordsComePageByPageToTheLast() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity main = host.launch();
			Activity records = Person.open(host, main, "我的记录");
			ListView list = records.findViewById(R.id.myMedicalRecordsListview);
			// The first page holds 20 visits and the second adds only 2, so a third pull finds
			// nothing left.
			host.until(() -> list.getCount() == 20);
			assertTrue(Host.screen(records).contains("心内科\n王建国\n2026-12-08 09:20\n门诊\n高血压"));
			pullUp(host, records);
			host.until(() -> list.getCount() == 22);
			// the second page ends with the oldest visit
			assertEquals("2026-07-08 08:29", ((MyRecords) list.getItemAtPosition(21)).getZDSJ());
			// toastOf returns the toast raised during the pull; the count check after idle shows
			// that no rows were added.
			assertEquals("已经是最后一页！", Person.toastOf(host, () -> pullUp(host, records)));
			host.idle();
			assertEquals(22, list.getCount());

			// pulled down at the top, the header comes out; let go, it refreshes and hides again
			list.setSelection(0);
			host.idle();
			ViewGroup pull = records.findViewById(R.id.ptrvDisease);
			// The header is the pull container's first child; its top margin shows how far it is
			// pulled out and is negative while it is hidden.
			LinearLayout.LayoutParams header = (LinearLayout.LayoutParams) pull.getChildAt(0).getLayoutParams();
			drag(host, pull, 500, false);
			assertTrue(header.topMargin >= 0);
			long t = SystemClock.uptimeMillis();
			// Lifted at y 600, where the downward drag from 100 ended; the margin is checked
			// straight after, without idling.
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
			// Back to minus the header's height, which hides it again.
			assertEquals(-pull.getChildAt(0).getHeight(), header.topMargin);
			host.back();

			Person.login(host, Person.LI_NA);
			Activity hers = Person.open(host, main, "我的记录");
			ListView herList = hers.findViewById(R.id.myMedicalRecordsListview);
			// The second patient has only two visits, fewer than a page, so the first pull-up
			// already reports the last page.
			host.until(() -> herList.getCount() == 2);
			assertTrue(Host.screen(hers).contains("泌尿外科\n黄主任\n2026-12-02 14:30\n门诊\n尿路感染"));
			assertFalse(Host.screen(hers).contains("王建国"));
			assertEquals("已经是最后一页！", Person.toastOf(host, () -> pullUp(host, hers)));
			host.back();

			Person.login(host, Person.ZHANG_XIAOMEI);
			// The third patient has no visits, so opening the tile gives this toast instead of a
			// list.
			assertEquals("未找到相关诊疗记录！", Person.toastOf(host, () -> Person.open(host, main, "我的记录")));
		}
	}

	@Test
	public void aVisitShowsItsDetailsAndItsLabOrdersWithTheirResults() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity detail = visit(host, "高血压");
			assertTrue(detail instanceof LX_MyRecordsDetailActivity);
			String screen = Host.screen(detail);
			assertTrue(screen, screen.contains("诊断\n门诊:高血压\n就诊时间\n2026-12-08 09:20\n医生\n王建国\n病史\n头晕一周，血压波动"));
			Person.tap(detail, "化验医嘱");
			Activity assays = host.follow();
			host.until(() -> Host.screen(assays).contains("血常规\n2026-12-08 09:40\n肝功能\n2026-12-08 09:41"));
			Person.tap(assays, "肝功能");
			Activity assay = host.follow();
			// The expected age is the current year minus 1980, computed at run time.
			int age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1980;
			host.until(() -> Host.screen(assay).contains("谷丙转氨酶\n62\n↑\n9-50"));
			screen = Host.screen(assay);
			assertTrue(screen, screen.contains("样本号\nS20261208002\n条形码\n2007408501171\n检验项目\n肝功能"));
			assertTrue(screen, screen.contains("男 | " + age + "岁"));
			assertTrue(screen, screen.contains("病区：心内科门诊  床号： "));
			// Only the tapped order's items appear; the blood-count item of the other order does
			// not.
			assertFalse(screen, screen.contains("血红蛋白"));
		}
	}

	@Test
	public void aVisitsExamOrdersShowTheirStateAndTheTappedOnesDetail() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity detail = visit(host, "上呼吸道感染");
			Person.tap(detail, "特检医嘱");
			Activity checks = host.follow();
			host.until(() -> Host.screen(checks).contains("SQ10022\n11-20\n心电图\n已预约"));
			assertTrue(Host.screen(checks).contains("SQ10021\n11-20\n胸部CT平扫\n查看报告"));
			// the second row: its own state goes with it
			Person.tap(checks, "心电图");
			Activity check = host.follow();
			host.until(() -> Host.screen(check).contains("张伟"));
			String screen = Host.screen(check);
			assertTrue(screen, screen.contains("申请单号\nSQ10022\n检查名称\n心电图\n状态\n已预约\n姓名\n张伟\n性别\n男"));
			assertTrue(screen, screen.contains("检查目的\n门诊复诊前"));
			// Item details stay hidden until 检查明细 is tapped, and that tab then hides the purpose
			// shown under 检查结果.
			assertFalse(screen.contains("常规心电图"));
			Person.tap(check, "检查明细");
			host.until(() -> Host.screen(check).contains("常规心电图\n1"));
			assertFalse(Host.screen(check).contains("门诊复诊前"));
			Person.tap(check, "检查结果");
			host.until(() -> Host.screen(check).contains("门诊复诊前"));
		}
	}

	@Test
	public void aVisitsDrugOrdersAreCounted() throws Exception {
		try (Host host = new Host()) {
			Person.login(host, Person.ZHANG_WEI);
			Activity detail = visit(host, "高血压");
			Person.tap(detail, "药物医嘱");
			Activity drugs = host.follow();
			host.until(() -> Host.screen(drugs).contains("共 2 剂"));
			String screen = Host.screen(drugs);
			assertTrue(screen, screen.contains("苯磺酸氨氯地平片\n5mg*7/盒\n每次：\n5mg\n口服 每日一次"));
			assertTrue(screen, screen.contains("阿司匹林肠溶片"));
			assertFalse(screen, screen.contains("阿莫西林胶囊"));
		}
	}
}
