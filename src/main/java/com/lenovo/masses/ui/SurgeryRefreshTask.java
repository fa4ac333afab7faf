/*
 * Reloads the surgery list and reposts itself on the activity's handler, repeating every 60
 * seconds.
 */
package com.lenovo.masses.ui;

final class SurgeryRefreshTask implements Runnable {
	final LX_ZYSurgeryDetailActivity activity;

	SurgeryRefreshTask(LX_ZYSurgeryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.getSurgeryList(false);
		activity.handler.postDelayed(this, 60000L);
	}
}
