/*
 * Clears the saved search history and refreshes the history list shown on the search screen.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class ClearHistoryClickListener implements View.OnClickListener {
	final LX_MainSearchActivity activity;

	ClearHistoryClickListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final void onClick(View v) {
		// The preference is emptied before initHistorylist runs, so the list is rebuilt after the
		// history has been cleared.
		CommonUtils.putPref("SEARCH_TYPE", "");
		activity.initHistorylist();
		CommonUtils.showToast("历史已清空!", false);
	}
}
