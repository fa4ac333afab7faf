/*
 * Opens the search screen from the main screen.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;

final class OpenSearchClickListener implements View.OnClickListener {
	
	final LX_MainActivity activity;

	OpenSearchClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity,
				LX_MainSearchActivity.class);
		// setFlags replaces all flags on the intent, so 0x10000 is the only flag set.
		intent.setFlags(0x10000);
		activity.startActivity(intent);
	}
}
