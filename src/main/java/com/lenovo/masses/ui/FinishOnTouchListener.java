/*
 * Closes the search screen when a touch with action code 1 reaches the view.
 */
package com.lenovo.masses.ui;

import android.view.MotionEvent;
import android.view.View;

final class FinishOnTouchListener implements View.OnTouchListener {
	final LX_MainSearchActivity activity;

	FinishOnTouchListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case 1:
			activity.finish();
			// Passing 0 for both animations finishes the screen without a transition.
			activity.overridePendingTransition(0, 0);
			break;
		}
		// Returning false leaves the event unconsumed, so the view still gets it.
		return false;
	}

}
