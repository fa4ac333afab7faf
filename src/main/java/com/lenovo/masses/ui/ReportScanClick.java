/*
 * Opens the scanning CaptureActivity from the report query screen, so a barcode can be scanned
 * instead of typed.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;

import com.lenovo.masses.publics.zxing.activity.CaptureActivity;

/**
 * 通过扫描获取条形码
 *
 */
final class ReportScanClick implements View.OnClickListener {
	/*.外部类对象.*/
	final LX_GetReportMianActivity getReportMianActivity;

	/*.构造函数初始化.*/
	ReportScanClick(LX_GetReportMianActivity getReportMianActivity) {
		this.getReportMianActivity = getReportMianActivity;
	}
	
	/*.重写扫描方法.*/
	public final void onClick(View v) {
		/*.初始化意图.*/
		Intent intent = new Intent();
		/*.跳转至摄像头CaptureActivity页面扫码.*/
		intent.setClass(this.getReportMianActivity, CaptureActivity.class);
		// Uses request code 0, like the other scan buttons; the result comes back to this
		// activity.
		this.getReportMianActivity.startActivityForResult(intent, 0);
	}
}
