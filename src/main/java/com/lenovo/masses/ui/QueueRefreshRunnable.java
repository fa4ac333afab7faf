/*
 * Refreshes the queue screen and reschedules itself, so it repeats every 10 seconds.
 */
package com.lenovo.masses.ui;

final class QueueRefreshRunnable implements Runnable {

	final LX_MZQueueActivity queueActivity;

	QueueRefreshRunnable(LX_MZQueueActivity activity) {
		queueActivity = activity;
	}

	public final void run() {
		queueActivity
				.getPBYYPD(false);
		// Reposting this same runnable keeps the refresh going until it is removed from the
		// handler.
		queueActivity.handler.postDelayed(this, 10000L);
	}
}
