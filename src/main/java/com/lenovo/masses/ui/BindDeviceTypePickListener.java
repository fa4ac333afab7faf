/*
 * Applies a device-type choice: shows the chosen name, copies the id at the same index in the
 * activity's "|"-separated sblxIdStr into sbzlId, then calls getDeviceInfo.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class BindDeviceTypePickListener implements DialogInterface.OnClickListener {
	/*.self instance.*/
	final BindDeviceTypePickClick bindDeviceTypePickClick;
	private final String[] sblxStr;

	BindDeviceTypePickListener(BindDeviceTypePickClick bindDeviceTypePickClick, String[] sblxStr) {
		/*.self instance.*/
		this.bindDeviceTypePickClick = bindDeviceTypePickClick;
		this.sblxStr = sblxStr;
	}
	/**
	 * One index is used on both lists, so they must be in the same order. With names "A|B" and ids
	 * "1|2", choosing B sets sbzlId to "2".
	 */
	public final void onClick(DialogInterface dialog, int which) {
		/*.将用户所选内容显示在界面上.*/
		this.bindDeviceTypePickClick.familyHealthBindingActivity.tvSBName.setText(this.sblxStr[which]);
		/*.获取id列表.*/
		String[] sblxIdStr = this.bindDeviceTypePickClick.familyHealthBindingActivity.sblxIdStr.split("\\|");
		/*.赋值设备id.*/
		this.bindDeviceTypePickClick.familyHealthBindingActivity.sbzlId = sblxIdStr[which];
		/*.获取设备信息.*/
		this.bindDeviceTypePickClick.familyHealthBindingActivity.getDeviceInfo();
	}
}
