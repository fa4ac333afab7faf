/*
 * Cancel handler for the second call-confirmation dialog. Its empty body leaves the dialog's own
 * dismissal after a button press as the only effect.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

/**
 * 调用电话取消事件监听器
 */
final class SecondDialCancelClickListener implements DialogInterface.OnClickListener {
	final SecondDialClickListener parent;

	SecondDialCancelClickListener(SecondDialClickListener parent) {
		this.parent = parent;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
