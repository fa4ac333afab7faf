/*
 * Button handler for the booking-result dialog: whatever button index arrives, it opens the main
 * screen through the activity's startCOActivity helper.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class DirectYuYueMainListener implements DialogInterface.OnClickListener {
	final LX_YuYueConfirmByDirectActivity activity;

	DirectYuYueMainListener(LX_YuYueConfirmByDirectActivity activity) {
		this.activity = activity;
	}

	/**
	 * 响应预约成功点击事件
	 */
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
        activity.startCOActivity(LX_MainActivity.class);
	}
}
