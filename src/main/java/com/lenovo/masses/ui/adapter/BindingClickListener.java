/*
 * Handles a tap on a device row by recording that row's device in a static field of the binding
 * screen, then opening that screen through the current activity.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.ui.LX_FamilyHealthBindingActivity;
import com.lenovo.masses.base.BaseActivity;

final class BindingClickListener implements View.OnClickListener{
	BindingClickListener(FamilyDevicesAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}
	
	final FamilyDevicesAdapter owner;
	
	private final int position;

	public void onClick(View v) {
		// Unlike the transfer listener, this leaves isTransfer untouched, so it keeps whatever
		// value an earlier click set.
		LX_FamilyHealthBindingActivity.currentPatientDevices = owner.getItemAt(position);
		BaseActivity.currentActivity.startCOActivity(LX_FamilyHealthBindingActivity.class);
	}
}
