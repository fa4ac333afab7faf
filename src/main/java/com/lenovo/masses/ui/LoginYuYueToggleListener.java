/*
 * Works like the direct-screen toggle, but on the logged-in booking screen: each tap inverts the
 * activity's onOff and sets i_kai for true or i_guan for false as the button background.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;

final class LoginYuYueToggleListener implements View.OnClickListener {
	final LX_YuYueConfirmByLoginActivity activity;

	LoginYuYueToggleListener(LX_YuYueConfirmByLoginActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(View v) {
		activity.onOff = !activity.onOff;
		if (activity.onOff) {
			activity.btnOnOff.setBackgroundResource(R.drawable.i_kai);
		} else {
			activity.btnOnOff.setBackgroundResource(R.drawable.i_guan);
		}
	}
}
