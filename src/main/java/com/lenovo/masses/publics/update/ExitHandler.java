/*
 * Handler that ends the process via System.exit for any message code. CancelClickListener posts
 * one with a two-second delay.
 */
package com.lenovo.masses.publics.update;

import android.os.Handler;
import android.os.Message;

/*
 * 强制退出
 */
final class ExitHandler extends Handler {
	final CancelClickListener cancelListener;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		System.exit(0);
	}

	ExitHandler(CancelClickListener cancelListener) {
		super();
		this.cancelListener = cancelListener;
	}
}
