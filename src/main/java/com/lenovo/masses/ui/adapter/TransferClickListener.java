/*
 * Starts a device transfer: it sets the binding screen's static isTransfer flag and current
 * device, then opens that screen.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.ui.LX_FamilyHealthBindingActivity;
import com.lenovo.masses.base.BaseActivity;

final class TransferClickListener implements View.OnClickListener{
	TransferClickListener(FamilyDevicesAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}
	
	final FamilyDevicesAdapter owner;
	
	private final int position;

	public void onClick(View v) {
		// Both static fields are set before the launch, so they are in place when the screen
		// starts.
		LX_FamilyHealthBindingActivity.isTransfer = true;
		LX_FamilyHealthBindingActivity.currentPatientDevices = owner.getItemAt(position);
		BaseActivity.currentActivity.startCOActivity(LX_FamilyHealthBindingActivity.class);
	}
}
