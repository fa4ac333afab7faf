/*
 * Opens the shop map screen through the activity's startCOActivity helper; the tapped view is not
 * used.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class OpenShopMapClickListener implements View.OnClickListener {
	final LX_NavigationActivity activity;

	OpenShopMapClickListener(LX_NavigationActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应点击事件
	 */
	@Override
	public final void onClick(View view) {
		activity.startCOActivity(LX_Hos_ShopMapActivity.class);
	}


}
