/*
 * Sets the search filter to doctor, then closes the filter popup opened from the filter button.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class FilterDoctorClickListener implements View.OnClickListener {

	final LX_MainSearchActivity activity;

	FilterDoctorClickListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final void onClick(View v) {
		activity.btnFilter.setText("医生");
		activity.hidePopupMenu();
	}

}
