/*
 * Opens LX_YuYueHistoryActivity when the history button is tapped, passing no extras.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class HistoryButtonClickListener implements View.OnClickListener {
	final LX_YuYueMainActivity activity;

	HistoryButtonClickListener(LX_YuYueMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startCOActivity(LX_YuYueHistoryActivity.class);
	}
}
