/*
 * Dialog click handler that confirms the pending JavaScript result it was built with; it holds a
 * plain JsResult, so no prompt text is passed back.
 */
package com.lenovo.masses.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsPromptConfirmListener implements DialogInterface.OnClickListener
{
    final WebViewChromeClient owner;
    private final JsResult result;

    JsPromptConfirmListener(WebViewChromeClient wvcc, JsResult jsResult)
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
