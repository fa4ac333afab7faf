/*
 * Shows a user picker for a device. On click it splits the activity's "|"-separated yhmcStr into
 * names and shows them in a dialog. BindUserPickListener gets the names and the DeviceInfo to act
 * on the choice.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.domain.DeviceInfo;

/**
 * 用户选取按钮监听
 *
 */
final class BindUserPickClick implements View.OnClickListener {
	/*.初始化self instance和DeviceInfo实例.*/
	final LX_FamilyHealthBindingActivity familyHealthBindingActivity;
	/**
	 * The device whose bind list is indexed by the position chosen in the dialog.
	 */
	private final DeviceInfo deviceInfo;

	/*.构造函数.*/
	BindUserPickClick(LX_FamilyHealthBindingActivity familyHealthBindingActivity, DeviceInfo deviceInfo) {
		/*.self instance.*/
		this.familyHealthBindingActivity = familyHealthBindingActivity;
		this.deviceInfo = deviceInfo;
	}
	
	public final void onClick(View v) {
		/*.分割已经存入的用户列表.*/
		final String[] yhmcStr = this.familyHealthBindingActivity.yhmcStr.split("\\|");
		/*.弹出供用户选择的对话框.*/
		new AlertDialog.Builder(this.familyHealthBindingActivity)
				.setTitle("请选择用户")
				.setItems(yhmcStr, new BindUserPickListener(this, yhmcStr, deviceInfo)).show();
	}
}
