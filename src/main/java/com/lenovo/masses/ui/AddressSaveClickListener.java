/*
 * Validates the delivery address form and then saves it as a new address or as an edit of an
 * existing one.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class AddressSaveClickListener implements View.OnClickListener {

	final LX_AddAddressActivity addAddressActivity;

	AddressSaveClickListener(LX_AddAddressActivity activity) {
		addAddressActivity = activity;
	}

	public final void onClick(View v) {
		String str_Name = addAddressActivity.edtName.getText().toString()
				.trim();
		String str_Phone = addAddressActivity.edtPhone.getText().toString()
				.trim();
		String str_Address = addAddressActivity.edtAddress.getText().toString()
				.trim();
		// Name, phone and address are checked in that order, and only the first blank field gets a
		// toast; all three are trimmed, so whitespace-only input counts as blank.
		if (CommonUtils.isBlank(str_Name)) {
			CommonUtils.showToast("请输入收货人姓名！", false);
		} else if (CommonUtils.isBlank(str_Phone)) {
			CommonUtils.showToast("请输入收货人联系方式！", false);
		} else if (CommonUtils.isBlank(str_Address)) {
			CommonUtils.showToast("请输入收货人地址！", false);
		} else {
			// OpenAddAddressClickListener passes "INSERT" as type; any other value goes down the
			// edit path.
			if (addAddressActivity.type.equals("INSERT")) {
				addAddressActivity.getaddaddress();
			} else {
				addAddressActivity.geteditaddress();
			}
		}
	}
}
