package com.lenovo.masses.ui;

import android.view.MotionEvent;
import android.view.View;

/** Dismisses the popup window on touch. */
final class DepartmentPopupTouchListener implements View.OnTouchListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueDepartmentArrangeActivity activity;
	

	DepartmentPopupTouchListener(
			LX_YuYueDepartmentArrangeActivity act) {
		activity = act;
	}

	/**
	 * Any touch closes the popup. Returning false lets the event continue to other handlers.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.popup.dismiss();
		
		return false;
	}

}
