/*
 * Confirm-button handler for the delete-address dialog. When pressed, it queues a background
 * request carrying the chosen address's JLID, sent through whichever activity is current at click
 * time.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.MyAddress;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;

final class ConfirmDeleteAddressListener implements DialogInterface.OnClickListener {
	ConfirmDeleteAddressListener(DeleteAddressListener listener, MyAddress address) {
		super();

		deleteListener = listener;
		this.address = address;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		final ThreadMessage dtMsg = ThreadMessage.createThreadMessage("getDeletAddressFinished", OperateCode.i_getDeletAddress);
		// The address is the one bound to the row when getView created the DeleteAddressListener,
		// so the id sent matches the tapped row.
		dtMsg.setStringData1(address.getJLID());
		BaseActivity.currentActivity.sendToBackgroud(dtMsg);
	}

	private final MyAddress address;
	final DeleteAddressListener deleteListener;
}
