/*
 * Puts a confirmation dialog in front of opening the web page. The positive button's
 * OpenWebsiteClickListener starts the view intent, and the negative WebsiteCancelClickListener
 * does nothing; both reach the activity through this listener's activity field.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.lenovo.masses.R;

/**
 * 院内导航网站点击事件监听器
 */
final class NavigationWebsiteClickListener implements View.OnClickListener {
	final LX_NavigationActivity activity;
	NavigationWebsiteClickListener(LX_NavigationActivity activity) {
		this.activity = activity;
	}



	/**
	 * 响应点击事件
	 */
	@Override
	public final void onClick(View v) {
		// A new dialog is built and shown on every tap, and nothing is kept between taps.
		Dialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle("确定浏览？")
				.setMessage("您确定要浏览这个网页？")
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定", new OpenWebsiteClickListener(this))
				.setNegativeButton("取消", new WebsiteCancelClickListener(this))
				.create();

		alertDialog.show();
	}


}
