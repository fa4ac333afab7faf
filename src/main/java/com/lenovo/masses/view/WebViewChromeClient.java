/*
 * Shows JavaScript alert and confirm requests from a page as native dialogs, drives the progress
 * bar of the owning MyWebView from load progress, and sends page titles to the current activity's
 * top bar. Each callback reads the MyWebView given to the constructor for its context, progressBar
 * and enabled flag. Storage-quota callbacks keep the default WebChromeClient handling.
 */
package com.lenovo.masses.view;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.lenovo.masses.base.BaseActivity;

final class WebViewChromeClient extends WebChromeClient {

    final MyWebView myWebView;

    WebViewChromeClient(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.myWebView.context);
        builder.setTitle("提示对话框");
        builder.setMessage(message);
        // The pending jsResult is handed to the button listener, so the page's alert can be
        // resolved from the dialog.
        builder.setPositiveButton(android.R.string.ok, new JsAlertConfirmListener(this, jsResult));
        // With cancelling off, back or outside taps cannot close the dialog; only its buttons can.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells the WebView this client handles the dialog, so the default one is
        // not shown.
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.myWebView.context);
        builder.setTitle("带选择的对话框");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new JsPromptConfirmListener(this, jsResult));
        // Both buttons receive the same jsResult, so whichever is tapped settles the page's
        // confirm call.
        builder.setNegativeButton(android.R.string.cancel, new JsCancelListener(this, jsResult));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }

    // Hides the progress bar once loading completes, otherwise shows and updates it
    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int newProgress) {
        if (newProgress == 100) {
            this.myWebView.progressBar.setVisibility(View.GONE);
        } else {
            // A new load after a finished one starts with the bar GONE, so a value such as 40
            // first makes it visible and then sets 40.
            if (this.myWebView.progressBar.getVisibility() == View.GONE) {
                this.myWebView.progressBar.setVisibility(View.VISIBLE);
            }
            this.myWebView.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(webView, newProgress);
    }

    @Override // android.webkit.WebChromeClient
    public final void onReceivedTitle(WebView webView, String title) {
        // The title is applied only when the enabled flag is set and the activity held in
        // BaseActivity.currentActivity has a top bar.
        if (this.myWebView.enabled && BaseActivity.currentActivity.getTopBar() != null) {
            BaseActivity.currentActivity.getTopBar().setTitle(title);
        }
        super.onReceivedTitle(webView, title);
    }

    @Override // android.webkit.WebChromeClient
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override // android.webkit.WebChromeClient
    public final void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
    }
}
