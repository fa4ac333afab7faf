package com.lenovo.masses.ui;

import android.view.View;

/**
 * Switches the pager to its second page, index 1.
 */
final class ShowSecondPageClickListener implements View.OnClickListener {
	final LX_MainActivity activity;

	ShowSecondPageClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		activity.pager.setCurrentItem(1);
	}
}
