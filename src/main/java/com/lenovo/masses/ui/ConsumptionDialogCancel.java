/*
 * Finishes the consumption screen when the side dialog opened by ConsumptionDialogShowClick is
 * cancelled. It reaches the activity's myFinish through that click object.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

/*
 * 对话框关闭事件
 */
final class ConsumptionDialogCancel implements DialogInterface.OnCancelListener {
	/*.外部类对象实例.*/
	final ConsumptionDialogShowClick consumptionDialogShowClick;
	/*.当前类对象初始化.*/
	ConsumptionDialogCancel(ConsumptionDialogShowClick consumptionDialogShowClick) {
		this.consumptionDialogShowClick = consumptionDialogShowClick;
	}
	public final void onCancel(DialogInterface dialog) {
		/*.关闭当前页面.*/
		this.consumptionDialogShowClick.consumptionActivity.myFinish();
	}
}
