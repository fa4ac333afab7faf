/*
 * Asks for confirmation before logging out by showing an AlertDialog on
 * BaseActivity.currentActivity. Its buttons get LogoutConfirmListener and LogoutCancelListener,
 * each built with this listener so it can reach the owning BroadSideDialog.
 */
package com.lenovo.masses.view;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

final class ExitClickListener implements android.view.View.OnClickListener {

    ExitClickListener(BroadSideDialog broadSideDialog) {
        this.dialog = broadSideDialog;
    }

    /**
     * Read by LogoutConfirmListener to close the owning dialog after logout.
     */
    final BroadSideDialog dialog;

    @Override
    public final void onClick(View view) {
        (new AlertDialog.Builder(BaseActivity.currentActivity))
                .setTitle("\u63d0\u793a")
                .setMessage("\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55\u5417\uff1f")
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton("\u786e\u5b9a", new LogoutConfirmListener(this))
                .setNegativeButton("\u53d6\u6d88", new LogoutCancelListener(this))
                .show();
    }
}
