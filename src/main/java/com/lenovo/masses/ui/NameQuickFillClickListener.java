/*
 * Clears the patient name field when its button is tapped, leaving the phone field untouched.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class NameQuickFillClickListener implements View.OnClickListener {
	final LX_YuYueTypeActivity activity;

	NameQuickFillClickListener(LX_YuYueTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.etPatientName.setText("");
	}
}
