/*
 * Shows how many of the 100 allowed characters are left in the advice box while the user types.
 */
package com.lenovo.masses.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AdviceTextWatcher implements TextWatcher {
	final LX_AdviceActivity activity;

	AdviceTextWatcher(LX_AdviceActivity adviceActivity) {
		activity = adviceActivity;
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (activity.Rest_Length >= 0) {
			// The remainder is recomputed from the full text length: 30 characters typed leaves
			// 70.
			activity.Rest_Length = 100 - activity.et_advice_opinion.getText().length();
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// The TextWatcher calls this before onTextChanged, so it shows the count from before this
		// edit; afterTextChanged then shows the updated one.
		activity.tvRestNum.setText("还能输入" + activity.Rest_Length + "个字");
	}

	public final void afterTextChanged(Editable s) {
		activity.tvRestNum.setText("还能输入" + activity.Rest_Length + "个字");
	}
}
