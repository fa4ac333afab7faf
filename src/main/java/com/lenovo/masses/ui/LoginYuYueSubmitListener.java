/*
 * Confirm button for the logged-in booking screen. It hands the whole submission to the activity's
 * getLoginYuYueSubmitData and keeps no state.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class LoginYuYueSubmitListener implements View.OnClickListener {
	final LX_YuYueConfirmByLoginActivity activity;

	LoginYuYueSubmitListener(LX_YuYueConfirmByLoginActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应确认预约点击事件
	 */
	@Override
	public final void onClick(View v) {
        activity.getLoginYuYueSubmitData();
	}


}
