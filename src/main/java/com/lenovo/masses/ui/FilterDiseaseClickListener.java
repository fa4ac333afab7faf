/*
 * Sets the search filter to disease, then closes the filter popup opened from the filter button.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class FilterDiseaseClickListener implements View.OnClickListener {

	final LX_MainSearchActivity activity;

	FilterDiseaseClickListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final void onClick(View v) {
		activity.btnFilter.setText("疾病");
		activity.hidePopupMenu();

	}

}
