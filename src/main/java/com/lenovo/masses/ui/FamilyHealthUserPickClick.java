/*
 * Shows a user picker for the family health screen. It splits the activity's "|"-separated
 * switchStr into names and shows them in a dialog handled by FamilyHealthUserPickListener.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;

final class FamilyHealthUserPickClick implements View.OnClickListener {
	final LX_FamilyHealthActivity familyHealthActivity;

	FamilyHealthUserPickClick(LX_FamilyHealthActivity familyHealthActivity) {
		/*.self instance.*/
		this.familyHealthActivity = familyHealthActivity;
	}
	
	/**
	 * The dialog uses BaseActivity.currentActivity as its context, not the stored activity.
	 */
	public final void onClick(View v) {
		/*.获取用户列表名称集合.*/
		String[] nicknameList = this.familyHealthActivity.switchStr.split("\\|");
		/*.弹出用户选择对话框.*/
		new AlertDialog.Builder(BaseActivity.currentActivity)
		.setTitle("请选择用户")
		.setItems(nicknameList, new FamilyHealthUserPickListener(this, nicknameList)).show();
	}
}
