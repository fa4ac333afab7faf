package com.lenovo.masses.ui;

import android.view.View;

final class YuYueHistoryClearNameListener implements View.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueHistoryActivity activity;
	
	YuYueHistoryClearNameListener(LX_YuYueHistoryActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// Clears only the name field. The phone field is left as it is.
		activity.etPatientName.setText("");
	}

}
