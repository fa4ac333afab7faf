/*
 * Opens the drug list for the record on the detail screen, passing its id in a bundle under
 * "recordId".
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class OpenDrugListClickListener implements View.OnClickListener {
	final LX_MyRecordsDetailActivity activity;

	OpenDrugListClickListener(LX_MyRecordsDetailActivity detailActivity) {
		activity = detailActivity;
	}

	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("recordId", activity.recordId);
		activity
				.startCOActivity(LX_MyRecordsDrugListActivity.class,
						bundle);
	}
}
