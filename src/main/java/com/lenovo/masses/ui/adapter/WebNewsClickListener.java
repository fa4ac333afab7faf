/*
 * Opens a hospital news item in the in-app web view when its row is tapped. The URL is built from
 * the item's ID through UrlUtil.buildUrl and passed in a bundle together with the item's BT field
 * as the title.
 */
package com.lenovo.masses.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_WebViewActivity;
import com.lenovo.masses.utils.UrlUtil;

final class WebNewsClickListener implements View.OnClickListener {
	final HospitalDynamicAdapter adapter;
	private final int position;

	WebNewsClickListener(HospitalDynamicAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		
		// Both values are read from the adapter at tap time, using the position stored when the
		// listener was created.
		bundle.putString("WEB_HTTP_URL", UrlUtil.buildUrl(adapter.getItemAt(position).getID()));
		bundle.putString("WEB_HTTP_TITLE", adapter.getItemAt(position).getBT());
		BaseActivity.currentActivity.startCOActivity(LX_WebViewActivity.class,bundle);
	}
}
