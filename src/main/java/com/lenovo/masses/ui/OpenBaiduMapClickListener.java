/*
 * Opens the map navigation screen through the activity's startCOActivity helper; the tapped view
 * is not used.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class OpenBaiduMapClickListener implements View.OnClickListener {
	final LX_NavigationActivity activity;

	OpenBaiduMapClickListener(LX_NavigationActivity activity) {
		this.activity = activity;
	}



	/**
	 * 打开百度地图导航界面
	 */
	@Override
	public final void onClick(View v) {
		activity.startCOActivity(LX_Hos_BaiduMapActivity.class);
	}


}
