/*
 * Opens the queue screen for one schedule row, passing the row's PBID and YSXM values in a Bundle
 * under those keys.
 */
package com.lenovo.masses.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_MZQueueActivity;

final class QueueClickListener implements View.OnClickListener{
	QueueClickListener(DepartmentArrangeAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}
	
	final DepartmentArrangeAdapter owner;
	
	private final int position;

	public void onClick(View v) {
		Bundle b = new Bundle();
		// The item is looked up at click time, using the position captured when the row was bound.
		b.putString("PBID", owner.getItemAt(position).getM_YSPB().getPBID());
		b.putString("YSXM", owner.getItemAt(position).getM_YSPB().getYSXM());
		BaseActivity.currentActivity.startCOActivity(LX_MZQueueActivity.class, b);
	}
}
