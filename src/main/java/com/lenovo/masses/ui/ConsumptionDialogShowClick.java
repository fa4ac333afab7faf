/*
 * On click, builds and shows a BroadSideDialog. Its cancel listener, ConsumptionDialogCancel,
 * finishes the consumption activity, in the same way as ConsumptionDialogShowAgainClick with its
 * own cancel class.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.view.BroadSideDialog;

final class ConsumptionDialogShowClick implements View.OnClickListener {
	/*.外部类对象实例.*/
	final LX_ConsumptionActivity consumptionActivity;
	/*.当前类对象初始化.*/
	ConsumptionDialogShowClick(LX_ConsumptionActivity consumptionActivity) {
		this.consumptionActivity = consumptionActivity;
	}
	public final void onClick(View v) {
		/*.初始化对话框.*/
		BroadSideDialog broadSideDialog = new BroadSideDialog();
		/*.显示对话框.*/
		broadSideDialog.show();
		/*.设置对话框取消调用方法.*/
		broadSideDialog.setOnCancelListener(new ConsumptionDialogCancel(this));
	}
}
