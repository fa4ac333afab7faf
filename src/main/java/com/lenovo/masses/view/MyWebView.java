/*
 * A WebView with JavaScript, DOM storage, file access and zoom turned on and a thin horizontal
 * progress bar laid over its top edge. It installs a custom WebViewClient and WebChromeClient, and
 * each is given this view when it is built. The bar is moved on every scroll so it stays pinned to
 * the visible top. disable and setPageListener only store values in the enabled and pageListener
 * fields.
 */
package com.lenovo.masses.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

@SuppressLint("SetJavaScriptEnabled")
public class MyWebView extends WebView {
 
	Context context;
	ProgressBar progressBar;
	PageListener pageListener;
	boolean enabled = true;

	@SuppressLint("NewApi")
	private WebViewClient webViewClient = new MyWebViewClient(this);
 
	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
				
		setVerticalScrollBarEnabled(false);
	    setHorizontalScrollBarEnabled(false);

		final WebSettings webSettings = this.getSettings();
		// The settings and the progress bar are skipped in the layout editor's preview, where
		// isInEditMode is true.
		if (!isInEditMode()) {
		    webSettings.setJavaScriptEnabled(true);
		    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		    webSettings.setLoadsImagesAutomatically(true);
		    webSettings.setPluginsEnabled(true);
		    webSettings.setDomStorageEnabled(true);
		    webSettings.setAppCacheEnabled(false);
		    webSettings.setAllowFileAccess(true);
		    webSettings.setBuiltInZoomControls(true);
		    
		    webSettings.setBlockNetworkImage(false);
		    webSettings.setBlockNetworkLoads(false);
 
		    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		    // The AbsoluteLayout params place the bar at x 0, y 0 with full width and a height of
		    // 3 pixels.
		    progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3, 0, 0));
		    addView(progressBar);
		}	
 
		// Both client fields are already built at this point, because field initializers,
		// including the one declared further down, run before the constructor body.
		setWebViewClient(webViewClient);
		setWebChromeClient(webChromeClient);
	}
 
	public final void disable() {
		enabled = false;
	}
 
	/**
	 * Any exception from loadUrl is swallowed, so a failed call leaves the view as it was and
	 * reports nothing to the caller.
	 */
	public final void loadUrlSafely(final String url) {
		try {
			loadUrl(url);
		} catch (final Exception ignored) {	
		}
	}
 
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Setting the bar's x and y to the new scroll offsets keeps it at the visible top-left;
		// after scrolling down 200px, y becomes 200.
		AbsoluteLayout.LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
		layoutParams.x = l;
		layoutParams.y = t;
		progressBar.setLayoutParams(layoutParams);
		super.onScrollChanged(l, t, oldl, oldt);
	}
 
	public final void setPageListener(final PageListener pageListener) {
		this.pageListener = pageListener;
	}

	private WebChromeClient webChromeClient = new WebViewChromeClient(this);

	public static interface PageListener {
		public void onPageEvent();
	}

}
