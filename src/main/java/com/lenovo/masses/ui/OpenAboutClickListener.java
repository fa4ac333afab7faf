/*
 * Opens the About screen from the main screen.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class OpenAboutClickListener implements View.OnClickListener {
	final LX_MainActivity activity;

	OpenAboutClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		activity.startCOActivity(LX_AboutActivity.class);
	}
}
