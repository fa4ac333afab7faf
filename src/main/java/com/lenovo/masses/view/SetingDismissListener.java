/*
 * Click handler that dismisses the SetingDialog's current dialog without saving the age or gender
 * entered.
 */
package com.lenovo.masses.view;

import android.view.View;

final class SetingDismissListener implements View.OnClickListener
{
    final SetingDialog dialog;

    SetingDismissListener(SetingDialog d)
    {
        dialog = d;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.currentDialog.dismiss();
    }
}
