/*
 * Negative button of the logout confirmation: cancels only the confirmation dialog, leaving the
 * session and the owning BroadSideDialog untouched.
 */
package com.lenovo.masses.view;

import android.content.DialogInterface;

final class LogoutCancelListener implements android.content.DialogInterface.OnClickListener {

    LogoutCancelListener(ExitClickListener exitClickListener) {
        this.logoutListener = exitClickListener;
    }

    final ExitClickListener logoutListener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
