/*
 * Opens the advice entry screen from the advice list.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class OpenAdviceClickListener implements View.OnClickListener {
	final LX_MyAdviceListActivity activity;

	OpenAdviceClickListener(LX_MyAdviceListActivity adviceListActivity) {
		activity = adviceListActivity;
	}

	public final void onClick(View v) {
		activity.startCOActivity(LX_AdviceActivity.class);
	}
}
