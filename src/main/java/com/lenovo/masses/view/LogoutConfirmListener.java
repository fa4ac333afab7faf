/*
 * Positive button of the logout confirmation: clears the patient data in UserSession, then cancels
 * the BroadSideDialog reached through the ExitClickListener.
 */
package com.lenovo.masses.view;

import android.content.DialogInterface;

import com.lenovo.masses.data.UserSession;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {

    LogoutConfirmListener(ExitClickListener exitClickListener) {
        this.logoutListener = exitClickListener;
    }

    final ExitClickListener logoutListener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserSession.clearPatientData();
        // The AlertDialog closes itself after a button click; this closes the dialog beneath it.
        this.logoutListener.dialog.currentDialog.cancel();
    }
}
