/*
 * Negative-button handler for the exit dialog built in ChatUserInfoExitListener; it only cancels
 * the dialog and never uses its parent.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class ChatUserInfoExitCancelListener implements
		DialogInterface.OnClickListener {

	final ChatUserInfoExitListener parent;

	ChatUserInfoExitCancelListener(ChatUserInfoExitListener parent) {

		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {

		dialog.cancel();
	}
}
