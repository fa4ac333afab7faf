/*
 * Confirm handler of the website dialog. It builds an ACTION_VIEW intent for a fixed address and
 * starts it from the navigation activity, so the system picks the app that opens it.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 浏览网页确定事件监听器
 */
final class OpenWebsiteClickListener implements DialogInterface.OnClickListener {
	final NavigationWebsiteClickListener parent;

	OpenWebsiteClickListener(NavigationWebsiteClickListener parent) {
		this.parent = parent;
	}

	/**
	 * 响应点击事件
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uri.parse does not check the address; the intent is resolved only when startActivity
		// runs.
		Uri uri = Uri.parse("http://www.hospital.example/");
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		parent.activity.startActivity(intent);
	}
}
