/*
 * Checks the phone-login form and requests the patient list for that phone number once both fields
 * are filled.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class LoginPhoneClickListener implements View.OnClickListener {

	final LX_LoginActivity loginActivity;

	LoginPhoneClickListener(LX_LoginActivity activity) {
		loginActivity = activity;
	}

	public final void onClick(View v) {

		// The phone number is checked first and the verification code second; each is trimmed, so
		// a field of spaces counts as empty and gets the matching toast.
		if (!"".equalsIgnoreCase(loginActivity.etPhoneNumber.getText()
				.toString().trim())
				&& loginActivity.etPhoneNumber.getText().toString() != null) {

			if (!"".equalsIgnoreCase(loginActivity.etYanZhengNumber.getText()
					.toString().trim())
					&& loginActivity.etYanZhengNumber.getText().toString() != null)
				loginActivity.getPatinetListByPhone();
			else
				CommonUtils.showToast("验证码不能为空！", false);
		} else {
			CommonUtils.showToast("手机号码不能为空！", false);
		}
	}
}
