/*
 * Opens the side dialog from the main screen when its view is clicked.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.view.BroadSideDialog;

final class BroadSideDialogOpenClickListener implements View.OnClickListener {
	final LX_MainActivity activity;

	BroadSideDialogOpenClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		// Each click builds a new BroadSideDialog instance instead of reusing an earlier one.
		new BroadSideDialog().show();
	}
}
