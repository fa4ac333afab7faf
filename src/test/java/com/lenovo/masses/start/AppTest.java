/*
 * Checks app-wide behaviour under Robolectric: the start from the welcome screen online and
 * offline, a request that cannot reach the server, the push service's quit messages and
 * notification clicks, and leaving from the main screen. Each test builds a Host in
 * try-with-resources and seeds preferences, network state or server data first. It then drives the
 * app through dialogs, toasts and started intents. Start.login and Start.tile log a patient in and
 * reach main-screen tiles, and the server's side effects are read back from host.server data.
 */
package com.lenovo.masses.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.service.MyPushIntentService;
import com.lenovo.masses.ui.LX_MainActivity;
import com.lenovo.masses.ui.LX_WelcomeActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.UrlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's start, what any screen does with a request or a quit message, and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Online: the stored error log goes up once, cached ads are refreshed, then the main screen opens. */
	@Test
	public void uploadsTheErrorLogAndRefreshesTheAdsOnTheWayToMain() throws Exception {
		try (Host host = new Host()) {
			// Seeds a stored error log, so the start has something to upload.
			CommonUtils.putPref("Error_Log", "java.lang.NullPointerException at LX_QiandaoActivity");
			CommonUtils.putPref("i_getXWGG", "{\"Data\":[{\"URL\":\"\",\"IMG\":\"old.png\"}]}");
			// With the in-memory ads cleared, the two ads checked below can only have been set
			// during this start.
			UserSession.setMainAds(null);
			Activity main = host.launch();
			assertTrue(main instanceof LX_MainActivity);
			JsonArray feedback = host.server.data("start").getAsJsonArray("feedback");
			// The upload and the ad refresh finish asynchronously, and both are awaited in one
			// condition before anything is read.
			host.until(() -> feedback.size() == 1 && CommonUtils.getPref("i_getXWGG").contains("ad_2.png"));
			JsonObject log = feedback.get(0).getAsJsonObject();
			assertEquals("java.lang.NullPointerException at LX_QiandaoActivity", log.get("FKNR").getAsString());
			// The log goes up with an empty contact field.
			assertEquals("", log.get("LXFS").getAsString());
			// The stored log is emptied after the upload, which is why it is sent only once.
			assertEquals("", CommonUtils.getPref("Error_Log"));
			assertEquals(2, UserSession.getMainAds().size());
			// The online start writes DB_VERSION_2 with its own name as the value; the offline
			// test checks that this does not happen there.
			assertEquals("DB_VERSION_2", CommonUtils.getPref("DB_VERSION_2"));
		}
	}

	/** Offline: a toast and the network dialog; 确定 opens the wireless settings, 取消 only closes. */
	@Test
	public void offlineAsksToOpenTheNetwork() throws Exception {
		try (Host host = new Host()) {
			// With no active network, the welcome screen takes the offline path.
			shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			Activity welcome = host.open(LX_WelcomeActivity.class, null);
			host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
			assertEquals("请先打开网络连接!", shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertEquals(Settings.ACTION_WIRELESS_SETTINGS, host.started().getAction());
			// Confirming finishes the welcome screen as well as opening the settings.
			assertTrue(welcome.isFinishing());

			Activity again = host.open(LX_WelcomeActivity.class, null);
			// Waits for a dialog other than the first one, so that the second start's own dialog
			// is the one clicked.
			host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			host.idle();
			assertTrue(again.isFinishing());
			// Cancelling starts nothing and only finishes the screen.
			assertNull(shadowOf(again).peekNextStartedActivity());
			assertNotEquals("DB_VERSION_2", CommonUtils.getPref("DB_VERSION_2"));
		}
	}

	/** A request that cannot reach the server: the progress dialog closes and a toast tells why. */
	@Test
	public void failedRequestClosesTheProgressWithAToast() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			Start.login(host, 0);
			// Points requests at a loopback port where the connection is expected to fail.
			System.setProperty(UrlUtil.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
			Start.tile(main, "消费记录").performClick();
			Dialog progress = ShadowDialog.getLatestDialog();
			// The progress dialog is already showing right after the tap, before the request's
			// outcome is known.
			assertTrue(progress.isShowing());
			assertEquals("正在加载...", ((TextView) progress.findViewById(R.id.tvNetWorkInfo)).getText().toString());
			host.until(() -> !progress.isShowing());
			assertEquals(main.getString(R.string.error_unknownerror), ShadowToast.getTextOfLatestToast());
			// Exactly one toast, so the failure is reported only once.
			assertEquals(1, ShadowToast.shownToastCount());
			assertNull(shadowOf(main).peekNextStartedActivity());
		}
	}

	/** Quit messages: 1 another device logged in, 2 a notification's page, 3 home. */
	@Test
	public void quitMessagesOfThePushService() throws Exception {
		try (Host host = new Host()) {
			Start.login(host, 0);
			Activity main = host.launch();
			// Quit message 1 arrives while the main screen is open.
			CommonUtils.sendIntMessage("getQuitFinished", 1);
			host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("你的账号在另一台设备上登录!", shadowOf(told).getMessage().toString());
			// It is not cancelable, so only its button dismisses it; the patient is cleared before
			// the button is pressed.
			assertFalse(shadowOf(told).isCancelable());
			assertNull(HospitalDataStore.getPatient());
			// Only one dialog shows, so a single message does not raise the warning twice.
			assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
			told.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertEquals("LX_MainActivity", Start.screen(host.started()));
			assertFalse(told.isShowing());

			String page = host.server.url() + "news?ID=2";
			new MyPushIntentService().onNotificationClicked(main, "医院通知", "流感疫苗接种开始",
					"{\"url\":\"" + page + "\"}");
			Intent web = host.started();
			assertEquals("LX_WebViewActivity", Start.screen(web));
			assertEquals(page, web.getStringExtra("WEB_HTTP_URL"));

			CommonUtils.sendIntMessage("getQuitFinished", 3);
			assertEquals("LX_MainActivity", Start.screen(host.started()));
			host.idle();
			// After message 3, the open main activity itself has started nothing more.
			assertNull(shadowOf(main).peekNextStartedActivity());
		}
	}

	/** Back on the main screen asks first; 确定 stops the request service, which closes every screen. */
	@Test
	public void backStopsTheServiceAndClosesTheApp() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			// Only a key-down is sent, and the confirm dialog appears without a key-up.
			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("您确定要退出吗？", shadowOf(ask).getMessage().toString());
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// Cancelling leaves the request service running and the main screen open.
			assertFalse(host.serviceStopped());
			assertFalse(main.isFinishing());

			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			assertTrue(host.serviceStopped());
			// Confirming stops the service, and the main screen finishes along with it.
			assertTrue(main.isFinishing());
		}
	}
}
