/*
 * Dismisses the join confirmation dialog by cancelling it; the parent reference is stored but
 * never read.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

final class DepJoinCancelListener implements DialogInterface.OnClickListener {
	final DepJoinClickListener parent;
	DepJoinCancelListener(DepJoinClickListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
