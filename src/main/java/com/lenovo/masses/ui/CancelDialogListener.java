/*
 * Dialog button handler that only cancels the dialog it is attached to; the stored activity
 * reference is never read.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	// 外部引用
    final LX_ChatAddJKZSActivity activity;

    // 外部引用
    CancelDialogListener(LX_ChatAddJKZSActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
