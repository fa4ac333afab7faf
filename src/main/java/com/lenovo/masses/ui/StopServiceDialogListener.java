/*
 * Handles the answer in the stop-service dialog on the main screen by stopping HttpService.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lenovo.masses.base.BaseApp;
import com.lenovo.masses.net.HttpService;

final class StopServiceDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final LX_MainActivity activiy;

	StopServiceDialogListener(LX_MainActivity mainActivity) {
		activiy = mainActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Only the positive button stops the service; any other button leaves it running.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			// The intent uses the application context, and stopService finds the running service
			// by its class.
			Intent intent = new Intent(BaseApp.AppContext, HttpService.class);
			activiy.stopService(intent);
			break;
		}
	}
}
