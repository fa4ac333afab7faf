/*
 * Handles a dialog button on the login-based appointment confirmation screen by opening the main
 * menu activity through startCOActivity, whichever button index arrives.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

/**
 * @Description: 返回主菜单
 * @File: ConfirmByLoginBackToMainListener.java
 * @Package com.lenovo.masses.ui
 */
final class ConfirmByLoginBackToMainListener implements
		DialogInterface.OnClickListener {

	final LX_YuYueConfirmByLoginActivity activity;
	
	ConfirmByLoginBackToMainListener(
			LX_YuYueConfirmByLoginActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startCOActivity(LX_MainActivity.class);

	}

}
