/*
 * Handles the cancel button of the delete-address confirmation dialog built by
 * DeleteAddressListener; onClick does nothing, because AlertDialog dismisses itself after any
 * button press.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

final class CancelDeleteAddressListener implements DialogInterface.OnClickListener {

	CancelDeleteAddressListener(DeleteAddressListener listener) {
		super();

		deleteListener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {

	}

	final DeleteAddressListener deleteListener;
}
