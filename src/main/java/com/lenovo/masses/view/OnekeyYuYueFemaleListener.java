/*
 * Click handler that selects female in OnekeyYuYueDialog: it clears the isMale flag read on submit
 * and marks the choice by colouring the female button pressed and the male button normal.
 */
package com.lenovo.masses.view;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class OnekeyYuYueFemaleListener implements View.OnClickListener
{
    final OnekeyYuYueDialog dialog;

    OnekeyYuYueFemaleListener(OnekeyYuYueDialog onekeyYuYueDialog)
    {
        dialog = onekeyYuYueDialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.isMale = false;
        dialog.btnFemale.setBackgroundColor(CommonUtils
                .getColor2(R.color.btn_colors_press));
        dialog.btnMale.setBackgroundColor(CommonUtils
                .getColor2(R.color.btn_colors_normal));
    }
}
