/*
 * Shows a confirmation dialog before calling the second number on the navigation screen.
 * Confirmation goes to SecondDialConfirmClickListener and cancellation to
 * SecondDialCancelClickListener, and each holds this listener so it can reach the activity.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lenovo.masses.R;

final class SecondDialClickListener implements View.OnClickListener {
	final LX_NavigationActivity activity;

	SecondDialClickListener(LX_NavigationActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应点击事件
	 */
	@Override
	public final void onClick(View v) {
		// create() only builds the dialog; show() below displays it. A fresh dialog is made on
		// every tap.
		Dialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle("确定拨打？")
				.setMessage("您确定拨打0000-00000002吗？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new SecondDialConfirmClickListener(this))
				.setNegativeButton("取消", new SecondDialCancelClickListener(this))
				.create();

		alertDialog.show();
	}


}
