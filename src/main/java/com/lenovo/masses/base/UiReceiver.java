/*
 * Broadcast receiver that forwards ThreadMessage results from HttpService to its BaseActivity,
 * passing the message stored under intent_revice_ui to receiveFromService.
 */
package com.lenovo.masses.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lenovo.masses.log.DebugLog;
import com.lenovo.masses.net.HttpService;
import com.lenovo.masses.net.ThreadMessage;

final class UiReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	UiReceiver(BaseActivity a) {
		activity = a;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		// Calling equals on the constant keeps a null intent action from throwing; other actions
		// are ignored.
		if (HttpService.action_send_ui.equals(action)) {// 当前页面执行的广播
			ThreadMessage message = (ThreadMessage) intent
					.getParcelableExtra("intent_revice_ui");
			// A missing extra or a message flagged as request lock ends handling without a
			// callback.
			if (message == null || message.isRequestLock()) {
				// 不需要去调method
				return;
			}
			DebugLog.log("6" + ":BaseActivity收到广播,准备回调方法");
			activity.receiveFromService(message);
		}
	}
}
