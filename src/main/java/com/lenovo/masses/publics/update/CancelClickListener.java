/*
 * Cancel button of the update dialog. For an optional update it just cancels the dialog. Under
 * forceUpdate it shows a toast and has ExitHandler end the process two seconds later.
 */
package com.lenovo.masses.publics.update;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

/**
 *取消升级
 */
final class CancelClickListener implements android.view.View.OnClickListener {
	private final UpdateDialog dialog;
	final AppUpdater owner;

	CancelClickListener(AppUpdater owner, UpdateDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		if (AppUpdater.forceUpdate) {
			CommonUtils.showToast("此版本必须更新才能继续使用!", true);
			ExitHandler msg = new ExitHandler(this);
			msg.sendEmptyMessageDelayed(1, 2000);
		} else {
			dialog.cancel();
		}
	}
}
