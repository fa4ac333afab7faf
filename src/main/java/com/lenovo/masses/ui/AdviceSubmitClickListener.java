/*
 * Checks the feedback form before going on: the opinion text needs at least two characters and the
 * contact field at least five, and each failed check shows its own toast.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class AdviceSubmitClickListener implements View.OnClickListener {
	final LX_AdviceActivity activity;

	AdviceSubmitClickListener(LX_AdviceActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应点击事件
	 */
	@Override
	public final void onClick(View v) {
		if (activity.et_advice_opinion.getText().length() < 2) {
			CommonUtils.showToast("请填写你的反馈意见,方便我们改进", false);
		} else if (activity.et_advice_phone.getText().length() < 5) {
			CommonUtils.showToast("请留下您的联系方式方便我们联系您", false);
		} else {
			// Reached only when both checks pass. For example, opinion "ok" with contact "12345"
			// gets here, while a four-character contact stops at the second toast.
			activity.getActivity();
		}
	}


}
