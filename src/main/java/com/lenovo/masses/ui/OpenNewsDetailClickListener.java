/*
 * Opens the news item shown in the scrolling ticker in the web view screen, with a URL built from
 * the item's id and the item's title.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.domain.HospitalDynamic;
import com.lenovo.masses.utils.UrlUtil;

final class OpenNewsDetailClickListener implements View.OnClickListener {
	final LX_MainActivity activity;

	OpenNewsDetailClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		// An empty news list makes the tap do nothing.
		if (activity.newslist.size() > 0) {
			// The list index is one less than the ticker's current index: if getCurrentIndex
			// returns 3, the item at position 2 is opened.
			int index = activity.scrollText.getCurrentIndex() - 1;
			Bundle bundle = new Bundle();
			bundle.putString("WEB_HTTP_URL", UrlUtil
					.buildUrl(((HospitalDynamic) activity.newslist.get(index))
							.getID()));
			bundle
					.putString(
							"WEB_HTTP_TITLE",
							((HospitalDynamic) activity.newslist.get(index))
									.getBT());
			activity.startCOActivity(LX_WebViewActivity.class,
					bundle);
		}
	}
}
