/*
 * Opens the system wireless settings screen from the welcome activity, then finishes that
 * activity.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 点击事件,打开手机无线网络设置界面,方便用户实现打开网络
 */
final class WirelessSettingsListener implements DialogInterface.OnClickListener {
	final LX_WelcomeActivity activity;

	WirelessSettingsListener(LX_WelcomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * 响应无线设置点击事件
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		activity.startActivity(intent);
		// Because of this finish, returning from the settings screen does not resume the welcome
		// screen.
		activity.finish();
	}
}
