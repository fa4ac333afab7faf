/*
 * Shows a confirmation dialog before calling the first number on the navigation screen.
 * Confirmation goes to DialConfirmClickListener and cancellation to DialCancelClickListener, and
 * each holds this listener so it can reach the activity.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lenovo.masses.R;

final class NavigationDialClickListener implements View.OnClickListener {
	final LX_NavigationActivity activity;

	NavigationDialClickListener(LX_NavigationActivity activity) {
		this.activity = activity;
	}



	/**
	 * 调用电话事件监听器
	 */
	@Override
	public final void onClick(View v) {
		// create() only builds the dialog; the show() call below displays it. A fresh dialog is
		// made on every tap.
		Dialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle("确定拨打？")
				.setMessage("您确定拨打0000-00000001吗？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new DialConfirmClickListener(this))
				.setNegativeButton("取消", new DialCancelClickListener(this))
				.create();

		alertDialog.show();
	}


}
