/*
 * Click handler for a row's delete view. It builds an alert dialog on the current activity; the
 * positive button sends the delete request through ConfirmDeleteAddressListener, and the negative
 * button, CancelDeleteAddressListener, only closes the dialog.
 */
package com.lenovo.masses.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.MyAddress;

final class DeleteAddressListener implements View.OnClickListener {

	DeleteAddressListener(MyAddressAdapter myAddressAdapter, MyAddress address) {
		super();

		adapter = myAddressAdapter;

		this.addr = address;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog alertdialog = (new android.app.AlertDialog.Builder(BaseActivity.currentActivity)).create();
		alertdialog.setTitle("\u63D0\u793A");
		alertdialog.setMessage("\u786E\u5B9A\u8981\u5220\u9664\u5730\u5740\u5417");
		// setButton and setButton2 are the older AlertDialog setters for the positive and negative
		// button slots.
		alertdialog.setButton("\u786E\u5B9A", new ConfirmDeleteAddressListener(this, addr));
		alertdialog.setButton2("\u53D6\u6D88", new CancelDeleteAddressListener(this));
		alertdialog.show();
	}

	private final MyAddress addr;
	final MyAddressAdapter adapter;
}
