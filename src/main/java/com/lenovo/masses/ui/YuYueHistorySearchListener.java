/*
 * Checks the history search form before querying. A blank name and a blank phone number each get
 * their own toast, and setSearch runs only when both are filled.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class YuYueHistorySearchListener implements View.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueHistoryActivity activity;
	
	YuYueHistorySearchListener(LX_YuYueHistoryActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// The name is checked first, so with both fields empty only the name toast shows.
		if (CommonUtils.isBlank(activity.etPatientName.getText()
				.toString())) {
			CommonUtils.showToast("姓名不能为空！", false);
		} else if (CommonUtils.isBlank(activity.etPhoneNumber.getText()
				.toString())) {
			CommonUtils.showToast("手机号码不能为空！", false);
		}else {
			activity.setSearch();
		}
	}

}
