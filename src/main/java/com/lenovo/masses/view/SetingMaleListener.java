package com.lenovo.masses.view;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

/**
 * Click handler that selects male in SetingDialog: it sets the isMale flag read on submit and
 * marks the choice by colouring the male button pressed and the female button normal.
 */
final class SetingMaleListener implements View.OnClickListener
{
    final SetingDialog dialog;

    SetingMaleListener(SetingDialog setingDialog)
    {
        dialog = setingDialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.isMale = true;
        dialog.btnMale.setBackgroundColor(CommonUtils
                .getColor2(R.color.btn_colors_press));
        dialog.btnFemale.setBackgroundColor(CommonUtils
                .getColor2(R.color.btn_colors_normal));
    }
}
