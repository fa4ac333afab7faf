/*
 * Finishes the consumption screen when the side dialog opened by ConsumptionDialogShowAgainClick
 * is cancelled. It calls myFinish through that click object.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class ConsumptionDialogShowAgainCancel implements DialogInterface.OnCancelListener {
	/*.self instance.*/
	final ConsumptionDialogShowAgainClick consumptionDialogShowAgainClick;
	/*.构造函数.*/
	ConsumptionDialogShowAgainCancel(ConsumptionDialogShowAgainClick consumptionDialogShowAgainClick) {
		this.consumptionDialogShowAgainClick = consumptionDialogShowAgainClick;
	}
	public final void onCancel(DialogInterface dialog) {
		/*.关闭当前页面.*/
		this.consumptionDialogShowAgainClick.consumptionActivity.myFinish();
	}
}
