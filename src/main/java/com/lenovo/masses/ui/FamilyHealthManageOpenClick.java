/*
 * On click, opens the family health device management screen from the family health screen,
 * without passing any data.
 */
package com.lenovo.masses.ui;

import android.view.View;

/*.按钮监听.*/
final class FamilyHealthManageOpenClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_FamilyHealthActivity familyHealthActivity;

	FamilyHealthManageOpenClick(LX_FamilyHealthActivity familyHealthActivity) {
		/*.self instance.*/
		this.familyHealthActivity = familyHealthActivity;
	}
	
	public final void onClick(View v) {
		/*.跳转至家庭健康设备管理页面.*/
		this.familyHealthActivity.startCOActivity(LX_FamilyHealthManageActivity.class);
	}
}
