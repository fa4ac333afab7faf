/*
 * Opens the scanning CaptureActivity from the binding screen with request code 0.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.masses.publics.zxing.activity.CaptureActivity;

/*.按钮监听.*/
/*.调用摄像头扫描.*/
final class BindScanClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_FamilyHealthBindingActivity familyHealthBindingActivity;
	
	BindScanClick(LX_FamilyHealthBindingActivity familyHealthBindingActivity) {
		this.familyHealthBindingActivity = familyHealthBindingActivity;
	}

	@Override
	public final void onClick(View v) {
		/*.定义意图.*/
		Intent intent = new Intent();
		/*.定向至调用摄像头,即CaptureActivity页面.*/
		intent.setClass(this.familyHealthBindingActivity, CaptureActivity.class);
		// startActivityForResult is used, not startActivity, so the scan result is delivered back
		// to the binding activity.
		this.familyHealthBindingActivity.startActivityForResult(intent, 0);
	}
}
