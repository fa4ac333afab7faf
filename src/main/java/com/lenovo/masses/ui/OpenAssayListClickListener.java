/*
 * Opens the assay list for the record shown on the detail screen, passing its id under the key
 * "recordId".
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class OpenAssayListClickListener implements View.OnClickListener {
	final LX_MyRecordsDetailActivity activity;

	OpenAssayListClickListener(LX_MyRecordsDetailActivity detailActivity) {
		activity = detailActivity;
	}

	public final void onClick(View v) {
		// The bundle carries the detail screen's recordId so the next screen knows which record to
		// list.
		Bundle bundle = new Bundle();
		bundle.putString("recordId", activity.recordId);
		activity.startCOActivity(
				LX_MyRecordsAssayListActivity.class, bundle);
	}
}
