/*
 * Checks the card-query login form and starts the patient lookup only when both fields are filled.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class CardQueryClickListener implements View.OnClickListener {

	final LX_LoginActivity loginActivity;

	CardQueryClickListener(LX_LoginActivity activity) {
		loginActivity = activity;
	}

	public final void onClick(View v) {

		// The card number is checked first, so if both fields are blank only the card-number toast
		// appears.
		if (CommonUtils.isBlank(loginActivity.etKaNumber.getText().toString()))
			CommonUtils.showToast("卡号不能为空！", false);
		else if (CommonUtils.isBlank(loginActivity.etPhoneNumber2.getText().toString())) {
			CommonUtils.showToast("手机号码不能为空！", false);
		} else {
			loginActivity.getPatinetDate();
		}
	}
}
