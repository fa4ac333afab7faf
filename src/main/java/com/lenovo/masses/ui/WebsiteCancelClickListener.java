/*
 * Negative button of the website dialog. Its empty body leaves the dialog's own dismissal as the
 * only effect, so no page is opened.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

/**
 * 浏览网页取消事件监听器
 */
final class WebsiteCancelClickListener implements DialogInterface.OnClickListener {
	final NavigationWebsiteClickListener parent;

	WebsiteCancelClickListener(NavigationWebsiteClickListener parent) {
		this.parent = parent;
	}

	/**
	 * 响应点击事件
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
