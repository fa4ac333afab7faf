/*
 * Asks for confirmation before leaving the personal center. The positive button goes to
 * ExitConfirmClickListener and the negative to ExitCancelClickListener, and both get this listener
 * so they can reach the activity through parent.activity.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.R;

final class ExitClickListener implements View.OnClickListener {
	final LX_PersonalCenterActivity activity;

	ExitClickListener(LX_PersonalCenterActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应退出点击事件
	 */
	@Override
	public final void onClick(View view) {
		// show() both creates and displays the dialog, and a new dialog is built on every tap.
		new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage("您确定要退出吗？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new ExitConfirmClickListener(this))
				.setNegativeButton("取消", new ExitCancelClickListener(this))
				.show();

	}


}
