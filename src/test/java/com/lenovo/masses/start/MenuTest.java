/*
 * Drives the main screen's side menu, the logout prompt, the top bar of other screens and the
 * long-press tile menu through Robolectric. Each test runs inside its own Host, which
 * try-with-resources closes. openSide clicks an opener and takes the latest dialog as the side
 * menu. tapEntries counts the entries once and then reopens the menu for each index, so every tap
 * starts from a fresh menu. openMenuOrder reaches the reorder screen from a tile's popup, and drag
 * feeds that screen a finger-like touch sequence so the saved order can be compared with the grid
 * and with MainMenuTable.
 */
package com.lenovo.masses.start;

import static com.lenovo.masses.start.Start.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.publics.dslv.PopBottomMenu;
import com.lenovo.masses.sqlite.MainMenuTable;
import com.lenovo.masses.ui.LX_MainMenuShortActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.BroadSideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The side menu from the main screen and any top bar, the long-press menu and the menu order kept in T_MainMenu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * ShadowDialog.getLatestDialog only reflects this click once the idle step has run, so the
	 * order matters. The assertion fails the test if the click opened nothing or a dialog of
	 * another type.
	 */
	private static BroadSideDialog openSide(Host host, View opener) {
		opener.performClick();
		host.idle();
		Dialog side = ShadowDialog.getLatestDialog();
		assertTrue(side instanceof BroadSideDialog && side.isShowing());
		return (BroadSideDialog) side;
	}

	/** Each shown entry, tapped in a fresh menu: "entry>Screen" (the menu closes every time). */
	private static String tapEntries(Host host, View opener) {
		StringBuilder opened = new StringBuilder();
		BroadSideDialog first = openSide(host, opener);
		// The entries are the siblings of btnMain, so this count also includes hidden entries and
		// btnExit. Those are filtered out per index in the loop.
		int count = ((ViewGroup) first.findViewById(R.id.btnMain).getParent()).getChildCount();
		// The probe menu is closed before the loop so that each iteration opens its own dialog and
		// getLatestDialog returns that one.
		first.dismiss();
		for (int i = 0; i < count; i++) {
			BroadSideDialog side = openSide(host, opener);
			TextView entry = (TextView) ((ViewGroup) side.findViewById(R.id.btnMain).getParent()).getChildAt(i);
			// Hidden entries, which the current login does not offer, are skipped. btnExit is
			// skipped too, because it asks before acting; logoutAsksFirst covers it. The menu is
			// still dismissed here so the next openSide finds a new dialog.
			if (entry.getVisibility() != View.VISIBLE || entry.getId() == R.id.btnExit) {
				side.dismiss();
				continue;
			}
			entry.performClick();
			// Every entry must close the menu as it starts its screen.
			assertFalse(side.isShowing());
			Intent intent = host.started();
			opened.append(entry.getText()).append('>')
					.append(Start.screen(intent)).append(' ');
			// Only intents with a "type" extra add the name, phone and type. For example, 预约历史
			// after login adds "00010000000001,13800000000,2" to the expected string.
			if (intent.hasExtra("type")) {
				opened.append(intent.getStringExtra("patientName")).append(',')
						.append(intent.getStringExtra("phoneNumber")).append(',').append(intent.getStringExtra("type")).append(' ');
			}
		}
		// The trim drops the space appended after the last entry.
		return opened.toString().trim();
	}

	@Test
	public void sideMenuOffersWhatTheLoginAllows() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			// With no login the button's background comes from i_nologin. After a login it comes
			// from i_loginin, which logoutAsksFirst checks.
			assertEquals(R.drawable.i_nologin, drawn(main.findViewById(R.id.btnSide)));
			assertEquals("主页>LX_MainActivity 登录>LX_LoginActivity 意见反馈>LX_AdviceActivity "
					+ "软件分享>LX_MoreShareActivity 关于>LX_AboutActivity", tapEntries(host, main.findViewById(R.id.btnSide)));
			// Logs in the first patient of patients.json and reuses the same main activity. The
			// second expectation lists the entries a login adds, this time opened through llSide
			// instead of btnSide.
			Start.login(host, 0);
			// the area around the side button opens the menu too
			assertEquals("主页>LX_MainActivity 个人中心>LX_PersonalCenterActivity 收货地址>LX_MyDeliveryAddressActivity "
					+ "消费记录>LX_ConsumptionActivity 我的报告>LX_GetReportMianActivity "
					+ "预约历史>LX_YuYueHistoryListActivity 00010000000001,13800000000,2 "
					+ "我的反馈>LX_MyAdviceListActivity 意见反馈>LX_AdviceActivity 软件分享>LX_MoreShareActivity "
					+ "关于>LX_AboutActivity", tapEntries(host, main.findViewById(R.id.llSide)));
		}
	}

	/** 退出登录 asks first: 取消 keeps the login and the menu, 确定 ends the login and closes the menu. */
	@Test
	public void logoutAsksFirst() throws Exception {
		try (Host host = new Host()) {
			Start.login(host, 0);
			Activity main = host.launch();
			View sideButton = main.findViewById(R.id.btnSide);
			assertEquals(R.drawable.i_loginin, drawn(sideButton));
			BroadSideDialog side = openSide(host, sideButton);
			side.findViewById(R.id.btnExit).performClick();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("您确定要退出登录吗？", shadowOf(ask).getMessage().toString());
			// The negative button is 取消. Only the prompt closes, while the side menu and the
			// stored patient stay.
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			host.idle();
			assertFalse(ask.isShowing());
			assertTrue(side.isShowing());
			assertEquals("00010000000001", HospitalDataStore.getPatient().getBRBH());

			side.findViewById(R.id.btnExit).performClick();
			// The positive button is 确定. Waiting for the side button's background to switch back
			// ensures the logout has finished before the checks below.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			host.until(() -> drawn(sideButton) == R.drawable.i_nologin);
			assertFalse(side.isShowing());
			assertNull(HospitalDataStore.getPatient());
			// The stored Patient preference is cleared as well as the in-memory patient.
			assertEquals("", CommonUtils.getPref("Patient"));
		}
	}

	/** Any screen's top bar: back closes it, a long press goes home, the right icon shows the login and opens the menu. */
	@Test
	public void topBarOfAnyScreen() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			// The menu-order screen is used here as an ordinary BaseActivity reachable from the
			// main screen, so its mTopBar is tested.
			BaseActivity screen = openMenuOrder(host, main);
			assertEquals(R.drawable.i_nologin, drawn(screen.mTopBar.getRightButton()));
			openSide(host, screen.mTopBar.getRightButton()).dismiss();
			// The right button and the right view both open the side menu. Each menu is dismissed
			// so the next openSide sees a new dialog.
			openSide(host, screen.mTopBar.getRightView()).dismiss();
			// A long press on the left button starts the main screen, while a plain click finishes
			// the current screen instead.
			screen.mTopBar.getLeftButton().performLongClick();
			assertEquals("LX_MainActivity", Start.screen(host.started()));
			screen.mTopBar.getLeftButton().performClick();
			assertTrue(screen.isFinishing());
			// Returns to main so the logged-in half can reuse it.
			host.back();

			// Index 1 logs in the second patient of patients.json.
			Start.login(host, 1);
			screen = openMenuOrder(host, main);
			assertEquals(R.drawable.i_loginin, drawn(screen.mTopBar.getRightButton()));
			// With a login, the side menu shows the btnUser entry.
			assertTrue(openSide(host, screen.mTopBar.getRightButton()).findViewById(R.id.btnUser).isShown());
			// The left layout finishes the screen just as the left button does.
			screen.mTopBar.getLeftLayout().performClick();
			assertTrue(screen.isFinishing());
		}
	}

	/** Long-press on a tile, then 菜单排序 in the popup. */
	static BaseActivity openMenuOrder(Host host, Activity main) {
		// grids sorts by tile count in descending order, so index 1 is the smaller, inpatient
		// grid. Its first tile's long press opens PopBottomMenu.
		Start.grids(main).get(1).getChildAt(0).performLongClick();
		Activity popup = host.follow();
		assertTrue(popup instanceof PopBottomMenu);
		// The popup's btnMainShort entry starts the reorder screen. It is returned as a
		// BaseActivity so its top and bottom bars can be reached.
		popup.findViewById(R.id.btnMainShort).performClick();
		return (BaseActivity) host.follow();
	}

	/** Drags a row by its handle onto another row, as a finger does. */
	private static void drag(Activity screen, ListView list, int from, int to) {
		// The drag starts at the centre of the source row's handle and ends at the vertical centre
		// of the target row, keeping the same x.
		View handle = list.getChildAt(from).findViewById(R.id.ivDragHandle);
		int[] at = new int[2];
		handle.getLocationOnScreen(at);
		float x = at[0] + handle.getWidth() / 2f;
		int[] target = new int[2];
		list.getChildAt(to).getLocationOnScreen(target);
		float y = target[1] + list.getChildAt(to).getHeight() / 2f;
		// All three events share the down time t and are 100 ms apart in event time. They go
		// through the activity's dispatchTouchEvent, so the list receives them the way it would
		// receive a finger.
		long t = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, at[1] + handle.getHeight() / 2f, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** A touch outside the long-press menu closes it; a reordered menu is saved, shown on return and at the next start. */
	@Test
	public void reorderedMenuIsSavedAndShownAgain() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			// This is the initial order of the second grid, the one openMenuOrder long-presses.
			assertEquals("预存查询 住院单查询 住院日清单 住院费用查询 食堂费用查询 病房手术安排", Start.names(Start.grids(main).get(1)));
			// This long press is on the first grid's third tile. The popup only serves the
			// outside-touch check here.
			Start.grids(main).get(0).getChildAt(2).performLongClick();
			Activity popup = host.follow();
			long t = SystemClock.uptimeMillis();
			// A down event at (5, 5) falls outside the popup's content, which must make the popup
			// activity finish.
			popup.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
			assertTrue(popup.isFinishing());
			host.back();

			BaseActivity order = openMenuOrder(host, main);
			assertTrue(order instanceof LX_MainMenuShortActivity);
			// Dragging row 0 onto row 2 moves 预存查询 from first place to third, as the expected
			// order below shows.
			drag(order, (ListView) order.findViewById(R.id.dslvList), 0, 2);
			// The bottom bar's action button saves the new order and finishes the screen.
			order.mBottombar.getActionButton().performClick();
			assertTrue(order.isFinishing());
			host.back();
			String reordered = "住院单查询 住院日清单 预存查询 住院费用查询 食堂费用查询 病房手术安排";
			assertEquals(reordered, Start.names(Start.grids(main).get(1)));
			StringBuilder table = new StringBuilder();
			// The string only matches if queryAll returns the modules in their saved order.
			for (MainModule module : new MainMenuTable().queryAll()) {
				table.append(module.getName()).append(' ');
			}
			assertEquals(reordered, table.toString().trim());
			// A fresh launch rebuilds the grid, which must come from the saved order.
			assertEquals(reordered, Start.names(Start.grids(host.launch()).get(1)));
		}
	}
}
