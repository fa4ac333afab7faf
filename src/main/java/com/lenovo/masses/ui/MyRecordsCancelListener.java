/*
 * Closes the records list screen, through the owning click listener's activity, when the side
 * dialog is cancelled.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class MyRecordsCancelListener implements
		android.content.DialogInterface.OnCancelListener {
	final MyRecordsListDialogClickListener owner;

	MyRecordsCancelListener(MyRecordsListDialogClickListener listener) {
		owner = listener;
	}

	public final void onCancel(DialogInterface dialog) {
		owner.activity.myFinish();
	}
}
