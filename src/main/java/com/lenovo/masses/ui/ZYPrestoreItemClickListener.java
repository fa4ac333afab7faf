/*
 * Loads inpatient payment details for the stay picked in the dialog, using that stay's ZYID.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.domain.Prestore;

final class ZYPrestoreItemClickListener implements
		DialogInterface.OnClickListener {
	final ZYPrestoreClickListener owner;

	ZYPrestoreItemClickListener(ZYPrestoreClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is the dialog item index and is used directly as the index into prestoreList.
		String zyid = ((Prestore) owner.activity.prestoreList.get(which))
				.getZYID();
		owner.activity.getInpatientPaymentDetails(zyid);
	}
}
