/*
 * Sets the search filter to department and closes the filter popup that
 * ShowFilterMenuClickListener opened.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class FilterDepartmentClickListener implements View.OnClickListener {

	final LX_MainSearchActivity activity;

	FilterDepartmentClickListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final void onClick(View v) {
		activity.btnFilter.setText("科室");
		activity.hidePopupMenu();

	}

}
