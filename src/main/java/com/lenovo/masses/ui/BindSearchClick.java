/*
 * Looks up a device by the id the user typed. On click it stores the trimmed edtEquipmentId text
 * in the activity's sbId, then calls getSBZLBySBID.
 */
package com.lenovo.masses.ui;

import android.view.View;

/*.实现OnClickListener接口.*/
/*.按钮监听.*/
/*.根据设备ID获取设备的信息.*/
final class BindSearchClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_FamilyHealthBindingActivity familyHealthBindingActivity;
	
	BindSearchClick(LX_FamilyHealthBindingActivity familyHealthBindActivity) {
		this.familyHealthBindingActivity = familyHealthBindActivity;
	}
	
	/**
	 * The text is stored without a check, so an empty box gives an empty sbId.
	 */
	@Override
	public final void onClick(View v) {
		/*.获取设备id编辑框内容.*/
		this.familyHealthBindingActivity.sbId = this.familyHealthBindingActivity.edtEquipmentId.getText().toString().trim();
		/*.运行获取SBZLBySBID方法.*/
		this.familyHealthBindingActivity.getSBZLBySBID();
	}
}
