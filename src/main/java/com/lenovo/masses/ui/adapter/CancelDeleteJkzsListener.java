/*
 * Handles the negative button of the health-record delete confirmation dialog. It only cancels the
 * dialog, so no delete request is sent.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

final class CancelDeleteJkzsListener implements DialogInterface.OnClickListener {
    CancelDeleteJkzsListener(ChatJkzsExpandAdapter adapter) {
        this.outerAdapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final ChatJkzsExpandAdapter outerAdapter;
}
