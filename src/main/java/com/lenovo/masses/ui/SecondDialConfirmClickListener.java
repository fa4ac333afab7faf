package com.lenovo.masses.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 调用电话确定事件监听器
 */
final class SecondDialConfirmClickListener implements DialogInterface.OnClickListener {
	final SecondDialClickListener parent;

	SecondDialConfirmClickListener(SecondDialClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Calls the number the dialog names; ACTION_CALL needs the CALL_PHONE permission.
		parent.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-00000002")));
	}
}
