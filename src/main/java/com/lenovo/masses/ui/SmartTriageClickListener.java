/*
 * Opens LX_IntelligentDiagnosisMainActivity when the triage button is tapped, passing no extras.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class SmartTriageClickListener implements View.OnClickListener {
	final LX_YuYueMainActivity activity;

	SmartTriageClickListener(LX_YuYueMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startCOActivity(LX_IntelligentDiagnosisMainActivity.class);
	}
}
