/*
 * Handles a tap on the copy popup of a CusTextView by closing the popup, putting the view's text
 * on the clipboard and confirming with a short toast.
 */
package com.lenovo.masses.view;

import android.content.Context;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class CopyTextClickListener implements android.view.View.OnClickListener {

    CopyTextClickListener(CusTextView cusTextView) {
        this.textView = cusTextView;
    }

    final CusTextView textView;

    @Override
    public final void onClick(View view) {
        // Restores black text, since the popup flow shows the text in another color while it is
        // open.
        textView.setTextColor(Color.BLACK);
        CusTextView.dismissCopyPopup(textView);
        ((ClipboardManager) textView.context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setText(textView.getText());
        CommonUtils.showToast("\u590d\u5236\u6210\u529f!", false);
    }
}
