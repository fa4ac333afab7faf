/*
 * Backs the cancel button of the contact-delete dialog: it only cancels the dialog, so the contact
 * list and the stored preference stay unchanged.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener{
	CancelDialogListener(ContactDeleteListener adapter) {
		this.owner = adapter;
	}
	
	final ContactDeleteListener owner;

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
