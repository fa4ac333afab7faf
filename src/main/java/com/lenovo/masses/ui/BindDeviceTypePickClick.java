/*
 * Shows a device-type picker. On click it splits the activity's "|"-separated sblxStr into names
 * and shows them in a dialog; BindDeviceTypePickListener handles the choice.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

/*.按钮监听.*/
/*.自定义类BindDeviceTypePickClick实现OnClickListener.*/
final class BindDeviceTypePickClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_FamilyHealthBindingActivity familyHealthBindingActivity;

	BindDeviceTypePickClick(LX_FamilyHealthBindingActivity familyHealthBindingActivity) {
		/*.self instance.*/
		this.familyHealthBindingActivity = familyHealthBindingActivity;
	}
	
	/**
	 * The listener gets the same array, so a dialog position maps straight back to a name.
	 */
	public final void onClick(View v) {
		/*.将传入的字符串按"|"分割成数组"sblxStr".*/
		final String[] sblxStr = this.familyHealthBindingActivity.sblxStr.split("\\|");
		/*.在上下文中弹出对话框以供选择.*/
		new AlertDialog.Builder(this.familyHealthBindingActivity).setTitle("请选择设备")
		.setItems(sblxStr, new BindDeviceTypePickListener(this, sblxStr)).show();
	}
}
