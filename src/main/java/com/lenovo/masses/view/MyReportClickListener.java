/*
 * Opens LX_GetReportMianActivity from BaseActivity.currentActivity, then dismisses the
 * currentDialog of the BroadSideDialog that created this listener.
 */
package com.lenovo.masses.view;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_GetReportMianActivity;

final class MyReportClickListener implements android.view.View.OnClickListener {

    MyReportClickListener(BroadSideDialog broadSideDialog) {
        this.dialog = broadSideDialog;
    }

    final BroadSideDialog dialog;

    @Override
    public final void onClick(View view) {
        // BaseActivity.currentActivity must be non-null when the click arrives.
        BaseActivity.currentActivity.startCOActivity(LX_GetReportMianActivity.class);
        this.dialog.currentDialog.dismiss();
    }
}
