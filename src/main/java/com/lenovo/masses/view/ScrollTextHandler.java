/*
 * Handler that lets messages start or stop the ScrollTextView's scrolling: an arg1 of 1 calls
 * startScroll, 2 calls stopScroll, and any other value is ignored.
 */
package com.lenovo.masses.view;

import android.os.Handler;
import android.os.Message;

final class ScrollTextHandler extends Handler
{
    final ScrollTextView view;

    ScrollTextHandler(ScrollTextView scrollTextView)
    {
        view = scrollTextView;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch ( msg.arg1 )
        {
            case 1:
                view.startScroll();
                break;
            case 2:
                view.stopScroll();
                break;
            default:
                break;
        }
    }
}
