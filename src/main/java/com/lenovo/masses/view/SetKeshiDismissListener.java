/*
 * Click handler that dismisses the SetKeshiDialog's current dialog, leaving any search text and
 * result as they are.
 */
package com.lenovo.masses.view;

import android.view.View;

final class SetKeshiDismissListener implements View.OnClickListener
{
    final SetKeshiDialog dialog;

    SetKeshiDismissListener(SetKeshiDialog kd)
    {
    	dialog = kd;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.currentDialog.dismiss();
    }
}
