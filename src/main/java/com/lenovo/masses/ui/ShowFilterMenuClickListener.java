package com.lenovo.masses.ui;

import android.view.View;

/**
 * Opens the filter popup menu.
 */
final class ShowFilterMenuClickListener implements View.OnClickListener {

	final LX_MainSearchActivity activity;

	ShowFilterMenuClickListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final void onClick(View v) {
		activity.showPopupMenu();
	}

}
