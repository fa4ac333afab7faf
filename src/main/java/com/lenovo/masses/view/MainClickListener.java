/*
 * Opens LX_MainActivity from BaseActivity.currentActivity, then dismisses the currentDialog of the
 * BroadSideDialog that created this listener.
 */
package com.lenovo.masses.view;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_MainActivity;

final class MainClickListener implements android.view.View.OnClickListener {

    MainClickListener(BroadSideDialog broadSideDialog) {
        this.dialog = broadSideDialog;
    }

    final BroadSideDialog dialog;

    @Override
    public final void onClick(View view) {
        // BaseActivity.currentActivity must be non-null when the click arrives.
        BaseActivity.currentActivity.startCOActivity(LX_MainActivity.class);
        dialog.currentDialog.dismiss();
    }
}
