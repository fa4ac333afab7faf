package com.lenovo.masses.view;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

/**
 * Click handler that selects female in SetingDialog: it clears the isMale flag read on submit and
 * marks the choice by colouring the female button pressed and the male button normal.
 */
final class SetingFemaleListener implements View.OnClickListener
{
    final SetingDialog dialog;

    SetingFemaleListener(SetingDialog setingDialog)
    {
        dialog = setingDialog;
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
