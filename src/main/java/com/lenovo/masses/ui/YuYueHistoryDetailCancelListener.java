/*
 * Asks for confirmation before cancelling an appointment from the history detail screen. "是" (yes)
 * calls the activity's getCancelYuYue through its dialog listener, and "否" (no) cancels the
 * dialog.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;

final class YuYueHistoryDetailCancelListener implements View.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueHistoryDetailActivity activity;
	
	YuYueHistoryDetailCancelListener(
			LX_YuYueHistoryDetailActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is built on BaseActivity.currentActivity rather than the held activity, so it
		// appears on whichever activity that static field refers to.
		new AlertDialog.Builder(BaseActivity.currentActivity)
		.setTitle("提示")
		.setMessage("确定要取消该预约吗？")
		.setNegativeButton(
				"否",
				new YuYueHistoryDetailCancelNoListener(
						YuYueHistoryDetailCancelListener.this))
		.setPositiveButton(
				"是",
				new YuYueHistoryDetailCancelYesListener(
						YuYueHistoryDetailCancelListener.this))
		.show();
	}

}
