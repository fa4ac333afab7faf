/*
 * Flips the activity's shared onOff flag, then sets the button background from the new value, so
 * after each tap the image matches the flag.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;

final class DirectYuYueToggleListener implements View.OnClickListener {
	final LX_YuYueConfirmByDirectActivity activity;

	DirectYuYueToggleListener(LX_YuYueConfirmByDirectActivity activity) {
		this.activity = activity;
	}



	/**
	 * 切换开关状态并更新按钮背景
	 */
	@Override
	public final void onClick(View v) {
		// Because the flag is inverted first, a flag that starts false becomes true on the first
		// tap and shows i_kai; the next tap shows i_guan.
		activity.onOff = !activity.onOff;
		if (activity.onOff) {
			activity.btnOnOff.setBackgroundResource(R.drawable.i_kai);
		} else {
			activity.btnOnOff.setBackgroundResource(R.drawable.i_guan);
		}
	}


}
