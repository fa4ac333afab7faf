/*
 * When the charts web page reports that it is ready, calls setOpenWeb on the family health
 * activity, reached through the Charts object.
 */
package com.lenovo.masses.ui;

import com.lenovo.masses.view.MyWebView;

final class FamilyHealthChartsWebReadyCallback implements MyWebView.PageListener {
	final LX_FamilyHealthActivity.Charts charts;
	
	FamilyHealthChartsWebReadyCallback(LX_FamilyHealthActivity.Charts charts) {
		this.charts = charts;
	}
	
	public final void onPageEvent() {
		/*.设置属性值并刷新页面内容.*/
		this.charts.activity.setOpenWeb();
	}
}
