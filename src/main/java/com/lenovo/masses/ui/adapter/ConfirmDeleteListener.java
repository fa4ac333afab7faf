/*
 * Positive button of the contact-delete dialog: removes the contact at the captured position,
 * stores the remaining list as JSON under "commGuHao", then refreshes the list.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

import com.lenovo.masses.utils.CommonUtils;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener{
	ConfirmDeleteListener(ContactDeleteListener adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}
	
	final ContactDeleteListener owner;

	private final int position;

	public final void onClick(DialogInterface dialog, int which) {
		owner.adapter.getItems().remove(position);
		CommonUtils.putPref("commGuHao", owner.adapter.gson.toJson(owner.adapter.getItems()));
		// Refreshing rebinds the rows, which gives each delete button its shifted position.
		owner.adapter.notifyDataSetChanged();
	}
}
