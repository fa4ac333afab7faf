/*
 * Covers the smaller screens reached from the main screen or its side menu: search, about, share,
 * the news page, and two dialogs. Search history is read back from the SEARCH_TYPE preference as
 * keyword=code pairs joined by ';'. The search helper picks a category from the filter popup and
 * returns the Intent the search started, without entering the results screen. It then goes back to
 * the main screen, so it can be called several times in a row.
 */
package com.lenovo.masses.account;

import static com.lenovo.masses.Person.ZHANG_WEI;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.toastOf;
import static com.lenovo.masses.Person.type;
import static com.lenovo.masses.account.Account.ZHANG_PHONE;
import static com.lenovo.masses.account.Account.cardLogin;
import static com.lenovo.masses.account.Account.side;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_DeclareActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDiseaseSearchListActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugSearchListActivity;
import com.lenovo.masses.ui.LX_MoreShareActivity;
import com.lenovo.masses.ui.LX_WebViewActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.MyWebView;
import com.lenovo.masses.view.setThemeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Search with its history, about with its update check and declaration, share, the web page, two small dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/** Searches the keyword in the category picked from the filter menu; the search screen closes. */
	private static Intent search(Host host, Activity main, String keyword, String category) {
		tap(main, "搜索");
		Activity search = host.follow();
		type(search, R.id.edtKeyword, keyword);
		search.findViewById(R.id.btnFilter).performClick();
		// The filter menu is a popup window, so it is reached through the application's shadow
		// rather than the search screen's view tree.
		tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), category);
		tap(search, "搜索");
		// The search screen finishes itself after starting the results, which is why back() lands
		// on the main screen.
		Intent started = host.started();
		assertTrue(search.isFinishing());
		host.back();
		return started;
	}

	@Test
	public void searchOpensTheCategoryOfTheFilter() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			tap(main, "搜索");
			Activity search = host.follow();
			// A keyword of spaces alone is refused like an empty one.
			type(search, R.id.edtKeyword, "  ");
			assertEquals("请输入关键字！", toastOf(host, () -> tap(search, "搜索")));
			host.back();
			Intent drug = search(host, main, "阿莫西林", "药品");
			assertEquals(LX_HealthJKBKDrugSearchListActivity.class.getName(), drug.getComponent().getClassName());
			assertEquals("阿莫西林", drug.getStringExtra("condition"));
			// 药品 is stored with code 3.
			assertEquals("阿莫西林=3", CommonUtils.getPref("SEARCH_TYPE"));
		}
	}

	/** History runs newest first, one entry per whole keyword; a row repeats its search; 清除 empties it. */
	@Test
	public void searchHistoryRepeatsASearchAndIsCleared() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			// Across these three searches, 疾病 stores code 2 and 科室 code 4. 冒 is part of 感冒 yet
			// gets its own entry, and the newest entry comes first.
			search(host, main, "感冒", "疾病");
			search(host, main, "冒", "疾病");
			search(host, main, "咳嗽", "科室");
			assertEquals("咳嗽=4;冒=2;感冒=2", CommonUtils.getPref("SEARCH_TYPE"));
			tap(main, "搜索");
			Activity search = host.follow();
			host.until(() -> Host.screen(search).contains("感冒"));
			// Repeating a search from its row moves that keyword to the front, giving
			// 冒=2;咳嗽=4;感冒=2.
			tap(search, "冒");
			Intent again = host.started();
			assertEquals(LX_HealthJKBKDiseaseSearchListActivity.class.getName(), again.getComponent().getClassName());
			assertEquals("冒", again.getStringExtra("condition"));
			assertEquals("冒=2;咳嗽=4;感冒=2", CommonUtils.getPref("SEARCH_TYPE"));
			assertTrue(search.isFinishing());
			host.back();
			tap(main, "搜索");
			Activity cleared = host.follow();
			assertEquals("历史已清空!", toastOf(host, () -> tap(cleared, "清除历史")));
			// The history list is redrawn only after the pending messages run, so idle() comes
			// before the screen is checked.
			host.idle();
			assertFalse(Host.screen(cleared).contains("咳嗽"));
		}
	}

	@Test
	public void aboutChecksForAnUpdateAndOpensTheDeclaration() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			tap(main, "关于");
			Activity about = host.follow();
			assertTrue(Host.screen(about).contains("当前版本：1.0"));
			// With the server's version not newer than 1.0, the check only toasts.
			assertEquals("当前是最新版本", toastOf(host, () -> tap(about, "检查更新")));
			host.server.data("start").getAsJsonObject("version").addProperty("VersionCode", 2);
			host.server.data("start").getAsJsonObject("version").addProperty("AppIntro", "新增收货地址");
			tap(about, "检查更新");
			// The wait looks for btnUpdate because the latest dialog may be a different one while
			// the check is still running.
			host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
					&& ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate) != null);
			Dialog update = ShadowDialog.getLatestDialog();
			// The dialog's content text comes from the server's AppIntro.
			assertEquals("新增收货地址", ((TextView) update.findViewById(R.id.tvUpdateContent)).getText().toString());
			update.dismiss();
			tap(about, "法律声明");
			Activity declare = host.follow();
			assertTrue(declare instanceof LX_DeclareActivity);
			assertTrue(Host.screen(declare).contains("声明") && Host.screen(declare).contains("一、服务说明"));
		}
	}

	@Test
	public void shareAndTheNewsPage() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			// The news titles show only after the main screen's load, so the tap waits for this
			// one.
			host.until(() -> Host.screen(main).contains("冬季就诊时间调整"));
			tap(main, "冬季就诊时间调整");
			Activity page = host.follow();
			assertTrue(page instanceof LX_WebViewActivity);
			assertTrue(Host.screen(page).contains("冬季就诊时间调整"));
			MyWebView web = page.findViewById(R.id.webView);
			// The page loads the server's news address, with the item's ID as the query.
			assertEquals(host.server.url() + "news?ID=4", shadowOf(web).getLastLoadedUrl());
			host.back();
			side(host, main, "软件分享");
			Activity share = host.follow();
			assertTrue(share instanceof LX_MoreShareActivity && Host.screen(share).contains("软件分享"));
		}
	}

	/** A chat opened from the doctor list asks for its topic; 取消 closes the dialog and the chat. */
	@Test
	public void topicDialogCancelLeavesTheChat() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			cardLogin(host, main, ZHANG_WEI, ZHANG_PHONE);
			tap(main, "沟通记录");
			Activity records = host.follow();
			tap(records, "健康咨询");
			host.until(() -> Host.screen(records).contains("咨询其他医生"));
			tap(records, "咨询其他医生");
			Activity departments = host.follow();
			host.until(() -> Host.screen(departments).contains("心内科"));
			tap(departments, "心内科");
			Activity doctors = host.follow();
			host.until(() -> Host.screen(doctors).contains("王建国"));
			tap(doctors, "王建国");
			Activity chat = host.follow();
			// The topic dialog is already showing once the chat screen has started.
			Dialog topic = ShadowDialog.getLatestDialog();
			assertTrue(topic instanceof setThemeDialog && topic.isShowing());
			tap(topic.getWindow().getDecorView(), "取消");
			assertFalse(topic.isShowing());
			// Cancelling the topic closes the dialog and also finishes the chat screen.
			assertTrue(chat.isFinishing());
		}
	}

	/** The diagnosis screen's settings: age only within 0-100, then age and sex are kept. */
	@Test
	public void settingsDialogKeepsAnAgeWithinRange() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			tap(main, "智能辅诊");
			Activity diagnosis = host.follow();
			// The top bar's right button opens the settings dialog.
			diagnosis.findViewById(R.id.btnRight).performClick();
			Dialog settings = ShadowDialog.getLatestDialog();
			((EditText) settings.findViewById(R.id.edtAge)).setText("120");
			// An age of 120 is out of range, so the dialog stays open after 确定.
			assertEquals("年龄只能为0-100", toastOf(host, () -> tap(settings.getWindow().getDecorView(), "确定")));
			assertTrue(settings.isShowing());
			tap(settings.getWindow().getDecorView(), "女");
			((EditText) settings.findViewById(R.id.edtAge)).setText("36");
			tap(settings.getWindow().getDecorView(), "确定");
			assertFalse(settings.isShowing());
			assertEquals("36", CommonUtils.getPref("age"));
			// Choosing 女 is stored as F, and the age is stored as text.
			assertEquals("F", CommonUtils.getPref("gender"));
		}
	}
}
