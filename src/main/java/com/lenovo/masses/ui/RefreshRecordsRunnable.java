/*
 * Triggers a new load of the medical records list.
 */
package com.lenovo.masses.ui;

final class RefreshRecordsRunnable implements Runnable {

	final LX_MyRecordsListActivity myRecordsListActivity;

	RefreshRecordsRunnable(LX_MyRecordsListActivity activity) {
		myRecordsListActivity = activity;
	}

	public final void run() {
		// isMore is set before the load starts.
		myRecordsListActivity.isMore = true;
		myRecordsListActivity.geMyDedicalRecordsDate();
	}
}
