/*
 * Runs the search when the search button is clicked.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	
   final LX_MainSearchActivity activity;

	SearchClickListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final void onClick(View v) {
		activity.gotoSearch();
	}

}
