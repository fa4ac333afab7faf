/*
 * Negative button of the exit dialog. dialog.cancel() closes the dialog and, unlike dismiss, also
 * fires any cancel listener set on it; the session is left as it was.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

/**
 * 退出取消点击事件
 */
final class ExitCancelClickListener implements DialogInterface.OnClickListener {
	final ExitClickListener parent;

	ExitCancelClickListener(ExitClickListener parent) {
		this.parent = parent;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
