/*
 * Opens the check list for the record currently shown, handing over the detail screen's recordId
 * in a bundle.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class OpenCheckListClickListener implements View.OnClickListener {
	final LX_MyRecordsDetailActivity activity;

	OpenCheckListClickListener(LX_MyRecordsDetailActivity detailActivity) {
		activity = detailActivity;
	}

	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("recordId", activity.recordId);
		activity.startCOActivity(
				LX_MyRecordsCheckListActivity.class, bundle);
	}
}
