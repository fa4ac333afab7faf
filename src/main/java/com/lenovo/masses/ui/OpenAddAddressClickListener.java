/*
 * Opens the address form in insert mode; the "INSERT" type makes AddressSaveClickListener create a
 * new address.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class OpenAddAddressClickListener implements View.OnClickListener {
	
	final LX_MyDeliveryAddressActivity activitiy;

	OpenAddAddressClickListener(LX_MyDeliveryAddressActivity addressActivity) {
		activitiy = addressActivity;
	}

	public final void onClick(View v) {
		activitiy.startCOActivity(LX_AddAddressActivity.class, "type",
				"INSERT");
	}

}
