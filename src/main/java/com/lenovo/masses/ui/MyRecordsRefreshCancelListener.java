/*
 * Calls myFinish on the records list screen, reached through the owning listener, when its side
 * dialog is cancelled.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class MyRecordsRefreshCancelListener implements
		android.content.DialogInterface.OnCancelListener {
	final MyRecordsRefreshDialogClickListener owner;

	MyRecordsRefreshCancelListener(MyRecordsRefreshDialogClickListener listener) {
		owner = listener;
	}

	public final void onCancel(DialogInterface dialog) {
		owner.activity.myFinish();
	}
}
