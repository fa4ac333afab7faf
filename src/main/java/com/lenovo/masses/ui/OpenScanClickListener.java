/*
 * Starts the code scanner from the main screen and waits for its result.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.masses.publics.zxing.activity.CaptureActivity;

final class OpenScanClickListener implements View.OnClickListener {
	final LX_MainActivity activity;

	OpenScanClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity,
				CaptureActivity.class);
		// Request code 0 is what the main screen receives with the scan result in
		// onActivityResult.
		activity.startActivityForResult(intent, 0);
	}
}
