/*
 * Checks the check-in form. A blank name, or otherwise a blank phone number, shows one toast; only
 * when both are filled does it call setQianDao.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class QiandaoSubmitClickListener implements View.OnClickListener {
	final LX_QiandaoLoadActivity activity;

	QiandaoSubmitClickListener(LX_QiandaoLoadActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应点击事件
	 */
	@Override
	public final void onClick(View v) {
		// The name is checked first, so when both fields are blank only the name message appears.
		if (CommonUtils.isBlank(activity.etPatientName.getText().toString())) {
			CommonUtils.showToast("姓名不能为空！", false);
		} else if (CommonUtils.isBlank(activity.etPhoneNumber.getText()
				.toString())) {
			CommonUtils.showToast("手机号码不能为空！", false);
		} else {
			activity.setQianDao();
		}
	}

}
