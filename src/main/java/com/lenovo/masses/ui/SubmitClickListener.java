/*
 * Checks the booking form before it is submitted, name first and then phone, and shows a toast for
 * the first blank field.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class SubmitClickListener implements View.OnClickListener {
	final LX_YuYueTypeActivity activity;

	SubmitClickListener(LX_YuYueTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (CommonUtils.isBlank(activity.etPatientName.getText().toString())) {
			CommonUtils.showToast("姓名不能为空！", false);
		} else if (CommonUtils.isBlank(activity.etPhoneNumber.getText()
				.toString())) {
			CommonUtils.showToast("手机号码不能为空！", false);
		} else {
			// setPatientYY runs only when both the name and the phone number are non-blank.
			activity.setPatientYY();
		}
	}
}
