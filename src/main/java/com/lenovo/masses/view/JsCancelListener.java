/*
 * Dialog click handler that cancels the pending JavaScript dialog result it was built with,
 * whichever button was pressed.
 */
package com.lenovo.masses.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsCancelListener implements DialogInterface.OnClickListener
{
    final WebViewChromeClient owner;
    private final JsResult result;

    JsCancelListener(WebViewChromeClient wvcc, JsResult jsResult)
    {
        owner = wvcc;
        result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        result.cancel();
    }
}
