/*
 * Applies a user choice from the binding dialog. It shows the chosen name and stores that entry's
 * YHXH in the activity's yhxh. It then fills the card-number and nickname boxes from the bind
 * data, or clears them.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.domain.DeviceInfo;

final class BindUserPickListener implements DialogInterface.OnClickListener {
	/*.初始化self instance,用户列表,设备信息.*/
	final BindUserPickClick bindUserPickClick;
	private final String[] items;
	private final DeviceInfo info;

	/*.构造函数.*/
	BindUserPickListener(BindUserPickClick bindUserPickClick, String[] items, DeviceInfo info) {
		/*.self instance.*/
		this.bindUserPickClick = bindUserPickClick;
		this.items = items;
		this.info = info;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		/*.被绑定用户昵称文本框显示用户选取.*/
		this.bindUserPickClick.familyHealthBindingActivity.tvSelectUser.setText(this.items[which]);
		// The same index is used on the names and on getBindData(), so both must list users in the
		// same order.
		this.bindUserPickClick.familyHealthBindingActivity.yhxh = ((DeviceInfo.BindData) this.info.getBindData().get(which)).getYHXH();
		// A name that contains "已绑定" takes this branch, which copies that entry's BRBH and YHNC
		// into the edit boxes. Any other name clears both boxes.
		if (this.items[which].indexOf("已绑定") >= 0) {
			/*.被绑定者健康卡号获取并显示.*/
			this.bindUserPickClick.familyHealthBindingActivity.edtPatientId.setText(((DeviceInfo.BindData) this.info.getBindData().get(which)).getBRBH());
			/*.被绑定者昵称获取并显示.*/
			this.bindUserPickClick.familyHealthBindingActivity.edtPatientName.setText(((DeviceInfo.BindData) this.info.getBindData().get(which)).getYHNC());
			return;
		}else{
			/*.未进行绑定者清空界面数据.*/
			this.bindUserPickClick.familyHealthBindingActivity.edtPatientId.setText("");
			this.bindUserPickClick.familyHealthBindingActivity.edtPatientName.setText("");
		}
	}
}
