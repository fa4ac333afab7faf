/*
 * A long press on a CusTextView opens its copy popup.
 */
package com.lenovo.masses.view;

import android.view.View;

final class CusTextLongClickListener implements android.view.View.OnLongClickListener {

    CusTextLongClickListener(CusTextView cusTextView) {
        textView = cusTextView;
    }

    final CusTextView textView;

    @Override
    public final boolean onLongClick(View view) {
        CusTextView.showCopyPopup(this.textView);
        // Returning false reports the long press as not consumed, so the platform may still treat
        // the release as a click.
        return false;
    }
}
