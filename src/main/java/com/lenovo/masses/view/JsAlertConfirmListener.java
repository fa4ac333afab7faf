/*
 * Dialog click handler that answers a pending JavaScript alert by confirming the JsResult it was
 * built with, whichever button index is passed.
 */
package com.lenovo.masses.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertConfirmListener implements DialogInterface.OnClickListener
{
    final WebViewChromeClient owner;
    private final JsResult result;

    JsAlertConfirmListener(WebViewChromeClient wvcc, JsResult jsResult)
    {
        owner = wvcc;
        result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        result.confirm();
    }
}
