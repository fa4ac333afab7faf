/*
 * Submit button for the direct booking screen. It hands all work to the activity's
 * getDirectYuYueSubmitData and keeps no state of its own.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class DirectYuYueSubmitListener implements View.OnClickListener {
	final LX_YuYueConfirmByDirectActivity activity;

	DirectYuYueSubmitListener(LX_YuYueConfirmByDirectActivity activity) {
		this.activity = activity;
	}



	/**
	 * 点击后提交预约信息
	 */
	@Override
	public final void onClick(View v) {
        activity.getDirectYuYueSubmitData();
	}


}
