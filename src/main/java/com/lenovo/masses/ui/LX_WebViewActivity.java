/*
 * Shows a web page inside the app: the caller passes a URL and a title as intent extras under the
 * two key constants. The title goes into the top bar, and the page is loaded through
 * MyWebView.loadUrlSafely. No click handlers are set up.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.MyWebView;

public class LX_WebViewActivity extends BaseActivity {

	/**
	 * Extra keys that a caller must use when starting this activity; each key's value equals its
	 * name.
	 */
	public final static String WEB_HTTP_URL = "WEB_HTTP_URL";
	public final static String WEB_HTTP_TITLE = "WEB_HTTP_TITLE";

	private MyWebView webView;
	private String httpURL = "";
	private String httpTitle = "";

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_webview_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		httpURL = getIntent().getStringExtra(WEB_HTTP_URL);
		httpTitle = getIntent().getStringExtra(WEB_HTTP_TITLE);
		mTopBar.setTitle(httpTitle);

		webView = (MyWebView) this.findViewById(R.id.webView);
		// A blank or absent URL leaves the web view empty instead of loading anything.
		if (!CommonUtils.isBlank(httpURL)) {
			webView.loadUrlSafely(httpURL);

		}

	}

	@Override
	protected void initEvents() {

	}

}
