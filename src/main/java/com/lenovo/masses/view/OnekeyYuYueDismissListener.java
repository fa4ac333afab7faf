/*
 * Click handler that dismisses the OnekeyYuYueDialog's current dialog without saving the age or
 * gender entered.
 */
package com.lenovo.masses.view;

import android.view.View;

final class OnekeyYuYueDismissListener implements View.OnClickListener
{
    final OnekeyYuYueDialog dialog;

    OnekeyYuYueDismissListener(OnekeyYuYueDialog diag)
    {
        dialog = diag;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.currentDialog.dismiss();
    }
}
