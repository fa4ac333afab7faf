/*
 * Runs the search when the keyboard's send action fires or the Enter key is pressed in the search
 * box.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements
		TextView.OnEditorActionListener {
	final LX_MainSearchActivity activity;

	SearchEditorActionListener(LX_MainSearchActivity searchActivity) {
		activity = searchActivity;
	}

	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The event can be null for keyboard actions, so it is checked before its key code is
		// read.
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			activity.gotoSearch();
		}
		// Returning false lets the default editor handling run as well.
		return false;
	}

}
