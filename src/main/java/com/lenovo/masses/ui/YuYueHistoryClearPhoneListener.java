package com.lenovo.masses.ui;

import android.view.View;

final class YuYueHistoryClearPhoneListener implements View.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueHistoryActivity activity;
	
	YuYueHistoryClearPhoneListener(LX_YuYueHistoryActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// Clears only the phone field. The name field is left as it is.
		activity.etPhoneNumber.setText("");
	}

}
