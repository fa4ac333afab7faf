package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class YuYueHistoryDetailCancelYesListener implements DialogInterface.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final YuYueHistoryDetailCancelListener parentListener;
	
	YuYueHistoryDetailCancelYesListener(YuYueHistoryDetailCancelListener act) {
		parentListener = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Confirming runs the cancellation on the detail activity.
		parentListener.activity.getCancelYuYue();
	}
}
