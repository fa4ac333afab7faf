/*
 * Closes the search filter popup whenever the watched view is touched.
 */
package com.lenovo.masses.ui;

import android.view.MotionEvent;
import android.view.View;

final class HidePopupTouchListener implements View.OnTouchListener {

	final LX_MainSearchActivity activity;

	HidePopupTouchListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		activity.hidePopupMenu();
		// False leaves the touch unconsumed, so the view's normal handling still runs.
		return false;
	}
}
