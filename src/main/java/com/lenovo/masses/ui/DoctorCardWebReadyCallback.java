/*
 * When the business-card web page reports that it is ready, calls the page's JavaScript initData
 * with the activity's brbhStr. The value is sent only after the page can run the function.
 */
package com.lenovo.masses.ui;

import com.lenovo.masses.view.MyWebView;

/*.页面加载完成回调.*/
final class DoctorCardWebReadyCallback implements MyWebView.PageListener {
	/*.self instance.*/
	final LX_DoctorBusinessCardWebActivity doctorBusinessCardWebActivity;
	
	DoctorCardWebReadyCallback(LX_DoctorBusinessCardWebActivity doctorBusinessCardWebActivity) {
		/*.self instance.*/
		this.doctorBusinessCardWebActivity = doctorBusinessCardWebActivity;
	}
	
	@Override
	public final void onPageEvent() {
		/*.初始化数据.*/
		this.doctorBusinessCardWebActivity.webView.loadUrl("javascript:initData('" + this.doctorBusinessCardWebActivity.brbhStr + "')");
	}
}
