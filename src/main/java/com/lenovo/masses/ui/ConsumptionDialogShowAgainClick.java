/*
 * On click, builds and shows a BroadSideDialog and attaches a ConsumptionDialogShowAgainCancel, so
 * cancelling the dialog finishes the consumption activity.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.view.BroadSideDialog;

final class ConsumptionDialogShowAgainClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_ConsumptionActivity consumptionActivity;
	/*.构造函数.*/
	ConsumptionDialogShowAgainClick(LX_ConsumptionActivity consumptionActivity) {
		this.consumptionActivity = consumptionActivity;
	}
	/**
	 * A new dialog is built on each click rather than reused.
	 */
	public final void onClick(View v) {
		/*.自定义类BroadSideDialog.*/
		BroadSideDialog broadSideDialog = new BroadSideDialog();
		/*.显示对话框.*/
		broadSideDialog.show();
		/*.设置取消方法.*/
		broadSideDialog.setOnCancelListener(new ConsumptionDialogShowAgainCancel(this));

	}
}
