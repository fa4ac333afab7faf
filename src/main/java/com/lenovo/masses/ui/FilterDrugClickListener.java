/*
 * Sets the search filter to drug, then closes the filter popup opened from the filter button.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class FilterDrugClickListener implements View.OnClickListener {

	final LX_MainSearchActivity activity;

	FilterDrugClickListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final void onClick(View v) {
		activity.btnFilter.setText("药品");
		activity.hidePopupMenu();
	}

}
