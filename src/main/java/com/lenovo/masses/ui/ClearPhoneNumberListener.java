/*
 * Empties the phone-number field of the check-in form when its clear button is tapped, writing to
 * the activity's field directly.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ClearPhoneNumberListener implements View.OnClickListener {
	final LX_QiandaoLoadActivity activity;

	ClearPhoneNumberListener(LX_QiandaoLoadActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应点击事件
	 */
	@Override
	public final void onClick(View v) {
		activity.etPhoneNumber.setText("");
	}


}
