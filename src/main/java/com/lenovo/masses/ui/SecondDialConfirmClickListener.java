package com.lenovo.masses.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lenovo.masses.R;

/**
 * 调用电话确定事件监听器
 */
final class SecondDialConfirmClickListener implements DialogInterface.OnClickListener {
	/**
	 * Needed only to reach the activity that starts the dialer.
	 */
	final SecondDialClickListener parent;

	SecondDialConfirmClickListener(SecondDialClickListener parent) {
		this.parent = parent;
	}

	/**
	 * ACTION_DIAL fills in the number in the dialer; the user still has to press call.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Dials the number the screen shows (string telnew); ACTION_DIAL needs no permission.
		parent.activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parent.activity.getString(R.string.telnew))));
	}
}
