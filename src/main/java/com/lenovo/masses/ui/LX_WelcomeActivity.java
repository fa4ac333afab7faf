/*
 * Splash screen that checks connectivity after a short delay, then either asks the user to turn on
 * networking or runs startup work before moving on. initViews posts a delayed message to
 * WelcomeNetworkHandler, and isLinkedNetWork performs the check. When offline, it shows a toast
 * and a dialog whose buttons go to the exit and wireless-settings listeners. When online, it sends
 * a stored error log in the background and requests data if the i_getXWGG preference is set. It
 * resets the chat tables once, then posts to WelcomeMainHandler.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.sqlite.ChatFriendsTable;
import com.lenovo.masses.sqlite.ChatMessageTable;
import com.lenovo.masses.sqlite.ChatQtTable;
import com.lenovo.masses.sqlite.ChatRecordTable;
import com.lenovo.masses.utils.CommonUtils;

@SuppressLint("HandlerLeak")
public class LX_WelcomeActivity extends BaseActivity {
	private static final String DB_VERSION = "DB_VERSION_2";

	@Override
	protected void initViews() {
		setContentView(R.layout.lh_welcome_activity);// 加载布局文件
		mTopBar.setVisibility(View.GONE);
		mBottombar.setVisibility(View.GONE);

		// Message what=1 is delayed by 100 ms, and the handler is given this activity.
		new WelcomeNetworkHandler(this).sendEmptyMessageDelayed(1, 100);
	}

	/**
	 * Connected means there is an active network that reports both isConnected and state
	 * CONNECTED. A null ConnectivityManager or a missing active network counts as offline. The
	 * service is fetched through BaseActivity.currentActivity rather than this activity.
	 */
	final void isLinkedNetWork() {
		ConnectivityManager connectivity = (ConnectivityManager) BaseActivity.currentActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean linked = false;
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()
					&& info.getState() == NetworkInfo.State.CONNECTED) {
				linked = true;
			}
		}
		if (!linked) {
			CommonUtils.showToast("当前网络不可用", true);

			new AlertDialog.Builder(LX_WelcomeActivity.this)
					.setTitle("错误")
					.setMessage("请先打开网络连接!")
					.setNegativeButton("取消", new WelcomeExitListener(LX_WelcomeActivity.this))
					.setPositiveButton(
							"确定",
							new WirelessSettingsListener(
									LX_WelcomeActivity.this)).show();

		} else {

			// A saved error log is sent once and the preference is then emptied, so the next
			// launch does not resend it.
			String error = CommonUtils.getPref("Error_Log");
			if (!CommonUtils.isBlank(error)) {
				ThreadMessage tmCiti2Feed = ThreadMessage.createThreadMessage("",
						OperateCode.i_getActivity);

				tmCiti2Feed.setStringData1(error);
				tmCiti2Feed.setStringData2("");

				sendToBackgroud(tmCiti2Feed);
				CommonUtils.putPref("Error_Log", "");
			}

			// Only whether this preference has a value matters; the value itself is not put into
			// the message.
			String uuid = CommonUtils.getPref("i_getXWGG");
			if (!CommonUtils.isBlank(uuid)) {
				ThreadMessage tmCiti2Feed = ThreadMessage.createThreadMessage("",
						OperateCode.i_getXWGG);

				sendToBackgroud(tmCiti2Feed);
			}

			// The tables are recreated only while the DB_VERSION preference is blank; writing the
			// key afterwards makes this a once-per-install step until the key name changes.
			String uuid1 = CommonUtils.getPref(DB_VERSION);
			if (CommonUtils.isBlank(uuid1)) {
				new ChatFriendsTable().resetTable();
				new ChatQtTable().resetTable();
				new ChatRecordTable().resetTable();
				new ChatMessageTable().resetTable();
				CommonUtils.putPref(DB_VERSION, DB_VERSION);
			}
			// Only the online branch moves on to the main handler; offline, the flow waits on the
			// dialog buttons.
			new WelcomeMainHandler(LX_WelcomeActivity.this)
			.sendEmptyMessageDelayed(1, 100);
		}
	}

	@Override
	protected void initEvents() {
	}

}
