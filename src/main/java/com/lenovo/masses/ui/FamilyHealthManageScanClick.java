/*
 * Opens the scanning CaptureActivity from the device management screen with request code 0, the
 * same way the binding screen launches it.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.masses.publics.zxing.activity.CaptureActivity;

/*.按钮监听.*/
/*.打开摄像头扫描二维码.*/
final class FamilyHealthManageScanClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_FamilyHealthManageActivity FamilyHealthManageActivity;

	FamilyHealthManageScanClick(LX_FamilyHealthManageActivity FamilyHealthManageActivity) {
		/*.self instance.*/
		this.FamilyHealthManageActivity = FamilyHealthManageActivity;
	}
	
	public final void onClick(View v) {
		/*.设置意图.*/
		Intent intent = new Intent();
		/*.跳转至摄像头页面CaptureActivity.*/
		intent.setClass(this.FamilyHealthManageActivity, CaptureActivity.class);
		// Started for a result, so the scanned value comes back to the management activity.
		this.FamilyHealthManageActivity.startActivityForResult(intent, 0);
	}
}
