/*
 * Looks up reports by barcode. A blank trimmed code shows a toast; otherwise the trimmed code is
 * upper-cased and passed to getReportListDate, so " ab12 " is sent as "AB12".
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

/**
 * 按钮事件 查询
 *
 */
final class ReportQueryClick implements View.OnClickListener {
	/*.外部类对象实例.*/
	final LX_GetReportMianActivity getReportMianActivity;
	
	/*.构造函数初始化.*/
	ReportQueryClick(LX_GetReportMianActivity getReportMianActivity) {
		// The activity whose code box is read and whose report lookup is called.
		this.getReportMianActivity = getReportMianActivity;
	}

	/*.重写按钮执行事件.*/
	public final void onClick(View v) {
		/*.判断条码输入是否为空.*/
		if (CommonUtils.isBlank(getReportMianActivity.etTwoCode.getText().toString().trim())) {
			/*.提示信息.*/
			CommonUtils.showToast("请输入条形码！", false);
		} else {
			/*.获取编辑框字符串并转为大写.*/
			String strCode = getReportMianActivity.etTwoCode.getText().toString().trim().toUpperCase();
			/*.按条码获取报告列表.*/
			getReportMianActivity.getReportListDate(strCode);
		}
	}
}
