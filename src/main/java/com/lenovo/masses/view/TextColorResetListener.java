/*
 * Returns a CusTextView's text to black whenever the PopupWindow it listens to is dismissed,
 * however it closes.
 */
package com.lenovo.masses.view;

import android.graphics.Color;
import android.widget.PopupWindow;

final class TextColorResetListener implements android.widget.PopupWindow.OnDismissListener {

    TextColorResetListener(CusTextView cusTextView) {
        this.textView = cusTextView;
    }

    final CusTextView textView;

    @Override
    public final void onDismiss() {
        this.textView.setTextColor(Color.BLACK);
    }
}
