/*
 * Negative button of the download progress dialog: it sets cancelled so DownloadThread's loop
 * stops, then ends the process.
 */
package com.lenovo.masses.publics.update;

import android.content.DialogInterface;

/**
 *确定取消更新
 */
final class ConfirmExitListener implements
		android.content.DialogInterface.OnClickListener {
	final AppUpdater owner;

	ConfirmExitListener(AppUpdater owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.cancelled = true;

		System.exit(0); //退出程序
	}
}
