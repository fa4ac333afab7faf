package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class YuYueHistoryDetailCancelNoListener implements DialogInterface.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final YuYueHistoryDetailCancelListener parentListener;
	
	YuYueHistoryDetailCancelNoListener(YuYueHistoryDetailCancelListener act) {
		parentListener = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Declining only closes the dialog, and the appointment stays as it is.
		dialog.cancel();
	}
}
