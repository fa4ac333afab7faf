/*
 * Holds the chat activity for a dialog-cancel callback, and cancelling performs no action.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class ChatCancelListener implements DialogInterface.OnCancelListener {
	final LX_ChatActivity activity;

	ChatCancelListener(LX_ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
	}
}
