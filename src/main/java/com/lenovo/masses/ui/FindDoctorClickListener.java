package com.lenovo.masses.ui;

import android.view.View;

/** Onclick listener for 找医生 button */
final class FindDoctorClickListener implements View.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueMainActivity activity;
	
	FindDoctorClickListener(LX_YuYueMainActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
        // Opens doctor search without any extras.
        activity.startCOActivity(LX_YuYueDoctorSearchActivity.class);    
	}

}
