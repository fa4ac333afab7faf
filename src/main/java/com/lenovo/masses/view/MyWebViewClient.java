/*
 * WebViewClient for a MyWebView. It keeps every followed link in the same WebView, reports each
 * finished page to the view's pageListener and refuses pages with certificate errors. The other
 * overrides only defer to the base class.
 */
package com.lenovo.masses.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MyWebViewClient extends WebViewClient {

    MyWebViewClient(MyWebView myWebView) {
        this.webView = myWebView;
    }

    final MyWebView webView;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView this method handled the navigation itself by loading
        // the URL in place.
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
        super.onPageStarted(webview, url, bitmap);
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        // pageListener may be null, in which case a finished page is not reported.
        if (webView.pageListener != null) {
            webView.pageListener.onPageEvent();
        }
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
        // Cancelling stops the load, so a page whose certificate fails is not shown.
        sslerrorhandler.cancel();
    }

    @Override
    public final void onLoadResource(WebView webview, String url) {
        super.onLoadResource(webview, url);
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webview, KeyEvent keyevent) {
        return super.shouldOverrideKeyEvent(webview, keyevent);
    }
}
