/*
 * Applies a user choice from the family health dialog. It shows the chosen name, copies the id at
 * the same index in the activity's "|"-separated bdidStr into currentBDID, then calls setOpenWeb.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class FamilyHealthUserPickListener implements DialogInterface.OnClickListener {
	/*.self instance.*/
	final FamilyHealthUserPickClick familyHealthUserPickClick;
	private final String[] switchStr;

	FamilyHealthUserPickListener(FamilyHealthUserPickClick familyHealthUserPickClick, String[] switchStr) {
		/*.self instance.*/
		this.familyHealthUserPickClick = familyHealthUserPickClick;
		/*.用户名称列表.*/
		this.switchStr = switchStr;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		/*.选取界面显示.*/
		this.familyHealthUserPickClick.familyHealthActivity.tvYHMC.setText(this.switchStr[which]);
		/*.用户绑定id列表,根据选取的位置获取绑定id.*/
		String[] bdidStr = this.familyHealthUserPickClick.familyHealthActivity.bdidStr.split("\\|");
		/*.将现在用户的绑定id取出存为当前绑定id.*/
		this.familyHealthUserPickClick.familyHealthActivity.currentBDID =  bdidStr[which];
		// currentBDID is set first. With names "A|B" and ids "7|9", choosing B sets currentBDID to
		// "9" before this call.
		this.familyHealthUserPickClick.familyHealthActivity.setOpenWeb();
	}
}
