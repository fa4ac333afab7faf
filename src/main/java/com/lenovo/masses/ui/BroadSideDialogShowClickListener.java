/*
 * Shows the side dialog from the main screen when its view is clicked.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.view.BroadSideDialog;

final class BroadSideDialogShowClickListener implements View.OnClickListener {
	final LX_MainActivity activity;

	BroadSideDialogShowClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		// Each click creates and shows a separate BroadSideDialog instance.
		new BroadSideDialog().show();
	}
}
