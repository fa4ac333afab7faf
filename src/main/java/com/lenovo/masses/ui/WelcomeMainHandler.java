/*
 * Handles a message of any what value by opening the main screen and finishing the welcome
 * activity, so pressing back does not return to it.
 */
package com.lenovo.masses.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 主界面线程处理,进行MainActivity跳转
 */
final class WelcomeMainHandler extends Handler {
	final LX_WelcomeActivity activity;

	WelcomeMainHandler(LX_WelcomeActivity activity) {
		this.activity = activity;
	}


	/**
	 * 线程处理方法
	 */
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.startCOActivity(LX_MainActivity.class);
		activity.finish();
	}
}
