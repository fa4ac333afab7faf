/*
 * Checks and submits the binding screen. When the static isTransfer flag is set, it passes the
 * transfer target's card number to getDivertDevice. Otherwise it passes the card number and
 * nickname to getBindDevice.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

/**
 * 按钮监听-提交按钮
 *
 */
final class BindSubmitClick implements View.OnClickListener {
	/*.self instance new.*/
	final LX_FamilyHealthBindingActivity familyHealthBindingActivity;
	
	BindSubmitClick(LX_FamilyHealthBindingActivity familyHealthBindingActivity) {
		this.familyHealthBindingActivity = familyHealthBindingActivity;
	}
	
	/**
	 * Each field is trimmed before the blank check. Input of only spaces counts as empty and shows
	 * a toast; the activity is not called.
	 */
	public final void onClick(View v) {
		/*.判断是否在转移中,若转移中则执行转移操作.*/
		if (LX_FamilyHealthBindingActivity.isTransfer) {
			/*.验证转移目标不为空.*/
			String temp = this.familyHealthBindingActivity.edtBZYBRBH.getText().toString().trim();
			if (CommonUtils.isBlank(temp)) {
				CommonUtils.showToast("请先输入被转移用户的健康卡号", false);
			} else {
				/*.调用健康数据转移方法,传过去健康卡号.*/
				this.familyHealthBindingActivity.getDivertDevice(temp);
			}
		} else {
		/*.否则执行设备绑定程序.*/
			/*.验证被绑定者健康卡号文本框不为空.*/
			String temp = this.familyHealthBindingActivity.edtPatientId.getText().toString().trim();
			if (CommonUtils.isBlank(temp)) {
				CommonUtils.showToast("请先绑定者的输入健康卡号", false);
			} else {
				/*.验证被绑定者昵称不为空.*/
				String nickname = this.familyHealthBindingActivity.edtPatientName.getText().toString().trim();
				// The card number is checked first, so if both boxes are empty only the
				// card-number toast appears.
				if (CommonUtils.isBlank(nickname)) {
					CommonUtils.showToast("请先绑定者的输入用户昵称", false);
				} else {
					/*.执行绑定操作.*/
					this.familyHealthBindingActivity.getBindDevice(temp, nickname);
				}
			}
		}
	}
}
