/*
 * Dialog button listener that opens the main activity, cancels the notification, then cancels the
 * dialog.
 */
package com.lenovo.masses.base;

import android.content.DialogInterface;

import com.lenovo.masses.ui.LX_MainActivity;
import com.lenovo.masses.utils.NotificationUtil;

final class OnLogoutConfirmListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	OnLogoutConfirmListener(BaseActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is never read, so any button wired here runs the same steps.
		activity.startCOActivity(LX_MainActivity.class);
		NotificationUtil.cancelNotification();
		dialog.cancel();
	}
}
