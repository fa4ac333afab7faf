/*
 * Opens the side dialog from the records list screen and ties cancelling the dialog to closing
 * that screen.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.view.BroadSideDialog;

final class MyRecordsRefreshDialogClickListener implements
		View.OnClickListener {
	final LX_MyRecordsListActivity activity;

	MyRecordsRefreshDialogClickListener(LX_MyRecordsListActivity recordsListActivity) {
		activity = recordsListActivity;
	}

	public final void onClick(View v) {
		BroadSideDialog dialog = new BroadSideDialog();
		dialog.show();
		// The listener goes on the dialog created by this click, so every new dialog gets its own
		// cancel handling.
		dialog
				.setOnCancelListener(new MyRecordsRefreshCancelListener(
						this));
	}
}
