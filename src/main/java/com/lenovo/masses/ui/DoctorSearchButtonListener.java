/*
 * Search button handler for the doctor search screen. A keyword that is empty after trimming gets
 * a prompt toast; any other keyword runs the activity's getDoctorSearchData.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class DoctorSearchButtonListener implements View.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueDoctorSearchActivity activity;
	
	DoctorSearchButtonListener(LX_YuYueDoctorSearchActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// Input made only of spaces trims to "" and counts as empty.
		if ("".equalsIgnoreCase(activity.etDoctorSearch.getText().toString().trim())
				||activity.etDoctorSearch.getText().toString() == null) {
			 CommonUtils.showToast("请输入查找关键字！", false);
		} else{
			activity.getDoctorSearchData();
		}
	}
}
