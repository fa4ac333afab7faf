/*
 * Saves the age and gender entered in SetingDialog to preferences and closes the dialog. A blank
 * age skips saving but still closes the dialog. An age outside 0 to 100 shows a warning and leaves
 * the dialog open.
 */
package com.lenovo.masses.view;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class SetingSubmitListener implements View.OnClickListener
{
    final SetingDialog dialog;

    SetingSubmitListener(SetingDialog d)
    {
        dialog = d;
    }

    @Override
    public final void onClick(View v)
    {
        String ageStr = dialog.edtAge.getText().toString().trim();
        if ( !CommonUtils.isBlank(ageStr) )
        {
            // Integer.valueOf throws NumberFormatException for text that is not a whole number.
            int age = Integer.valueOf(ageStr);
            if ( age >= 0 && age <= 100 )
            {
                CommonUtils.putPref("age",
                        dialog.edtAge.getText().toString().trim());
                // Gender is stored as M or F, following the flag set by the two gender buttons.
                if ( dialog.isMale )
                {
                    CommonUtils
                            .putPref("gender", "M");
                }
                else
                {
                    CommonUtils
                            .putPref("gender", "F");
                }
            }
            else
            {
                CommonUtils.showToast("年龄只能为0-100", false);
                return;
            }
        }
        dialog.currentDialog.cancel();
    }
}
