/*
 * Opens the queue screen for one schedule entry of DoctorArrangeByDayAdapter when that entry's
 * queue area is clicked.
 */
package com.lenovo.masses.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_MZQueueActivity;

/**
 * 
 * @ClassName: ArrangeQueueClickListener 
 * @Description:   预约，某月的排班列表——排队--ClickListener
 */
final class ArrangeQueueClickListener implements android.view.View.OnClickListener {

	final DoctorArrangeByDayAdapter host;
	private final int position;

	ArrangeQueueClickListener(DoctorArrangeByDayAdapter adapter, int position) {
		this.position = position;
		host = adapter;
	}

	/**
	 * The item is looked up by the stored position at click time. Its PBID and YSXM from getM_YSPB
	 * are passed under the same keys to LX_MZQueueActivity, which is started from
	 * BaseActivity.currentActivity.
	 */
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("PBID", host.getItemAt(this.position).getM_YSPB().getPBID());
		bundle.putString("YSXM", host.getItemAt(this.position).getM_YSPB().getYSXM());
		BaseActivity.currentActivity.startCOActivity(LX_MZQueueActivity.class,
				bundle);
	}
}
