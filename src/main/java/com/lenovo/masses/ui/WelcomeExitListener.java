/*
 * Exit button of the welcome screen's dialog: cancels the dialog, then finishes the activity.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

/**
 * 欢迎界面退出处理
 */
final class WelcomeExitListener implements DialogInterface.OnClickListener {
	final LX_WelcomeActivity activity;

	WelcomeExitListener(LX_WelcomeActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应退出点击事件
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is closed before finish, so it is not left attached to a finishing activity.
		dialog.cancel();
		activity.finish();
	}
}
