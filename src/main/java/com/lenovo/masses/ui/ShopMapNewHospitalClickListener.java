/*
 * Selects the new hospital on the shop map. It calls mPeripheryMap.a with false, sets flag to true
 * so the category listeners pass that value on, and highlights the new-hospital button over the
 * old one.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class ShopMapNewHospitalClickListener implements View.OnClickListener {
    final LX_Hos_ShopMapActivity activity;

    ShopMapNewHospitalClickListener(LX_Hos_ShopMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mPeripheryMap.a(Boolean.valueOf(false));
        activity.flag = true;
        activity.btnNewHospital.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
        activity.btnOldHospital.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
    }
}
