/*
 * Cancel button of setThemeDialog: closes the dialog and then finishes
 * BaseActivity.currentActivity.
 */
package com.lenovo.masses.view;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;

final class ThemeDialogCancelListener implements android.view.View.OnClickListener {

    ThemeDialogCancelListener(setThemeDialog setThemeDialog) {
        this.dialog = setThemeDialog;
    }

    final setThemeDialog dialog;

    @Override
    public final void onClick(View view) {
        // Reaches the dialog through its currentDialog self reference.
        this.dialog.currentDialog.dismiss();
        BaseActivity.currentActivity.finish();
    }
}
