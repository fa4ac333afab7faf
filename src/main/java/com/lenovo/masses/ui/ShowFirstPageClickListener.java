package com.lenovo.masses.ui;

import android.view.View;

/**
 * Switches the pager to its first page, index 0.
 */
final class ShowFirstPageClickListener implements View.OnClickListener {
	final LX_MainActivity activity;

	ShowFirstPageClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		activity.pager.setCurrentItem(0);
	}
}
