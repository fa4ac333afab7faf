/*
 * On any message, whatever its contents, asks the welcome activity to check the network connection
 * through isLinkedNetWork.
 */
package com.lenovo.masses.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 收到消息后检查网络连接
 */
final class WelcomeNetworkHandler extends Handler {
	final LX_WelcomeActivity activity;

	WelcomeNetworkHandler(LX_WelcomeActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		activity.isLinkedNetWork();
	}
}
