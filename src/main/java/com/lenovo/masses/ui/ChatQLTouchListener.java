/*
 * Touch handler that closes the chat popup menu on any touch and returns false, so the touched
 * view still gets to handle the event itself.
 */
package com.lenovo.masses.ui;

import android.view.MotionEvent;
import android.view.View;

final class ChatQLTouchListener implements View.OnTouchListener {

	final LX_ChatQLActivity activity;

	ChatQLTouchListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		activity.hidePopupMenu();
		return false;
	}
}
