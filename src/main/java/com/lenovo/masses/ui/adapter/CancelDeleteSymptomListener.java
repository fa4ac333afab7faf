/*
 * Negative-button handler for the delete-symptom dialog: it dismisses the dialog and leaves the
 * symptom list unchanged.
 */
package com.lenovo.masses.ui.adapter;

import android.content.DialogInterface;

final class CancelDeleteSymptomListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    CancelDeleteSymptomListener(DeleteClickListener deleteClickListener) {
        this.parent = deleteClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
