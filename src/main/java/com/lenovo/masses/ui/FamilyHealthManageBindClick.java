/*
 * On click, opens the device binding screen, LX_FamilyHealthBindingActivity, from the family
 * health management screen without passing any data.
 */
package com.lenovo.masses.ui;

import android.view.View;

/*.按钮监听.*/
/*.绑定跳转.*/
final class FamilyHealthManageBindClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_FamilyHealthManageActivity familyHealthManageActivity;

	FamilyHealthManageBindClick(LX_FamilyHealthManageActivity familyHealthManageActivity) {
		/*.self instance.*/
		this.familyHealthManageActivity = familyHealthManageActivity;
	}
	
	public final void onClick(View v) {
		/*.跳转至绑定设备页面.*/
		this.familyHealthManageActivity.startCOActivity(LX_FamilyHealthBindingActivity.class);
	}
}
