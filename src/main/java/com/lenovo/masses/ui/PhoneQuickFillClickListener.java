/*
 * Clears the phone number field when its button is tapped, leaving the name field untouched.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class PhoneQuickFillClickListener implements View.OnClickListener {
	final LX_YuYueTypeActivity activity;

	PhoneQuickFillClickListener(LX_YuYueTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.etPhoneNumber.setText("");
	}
}
