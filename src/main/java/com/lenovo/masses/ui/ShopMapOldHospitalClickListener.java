/*
 * Selects the old hospital on the shop map. It calls mPeripheryMap.a with true, clears flag so the
 * category listeners pass false, and highlights the old-hospital button over the new one.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class ShopMapOldHospitalClickListener implements View.OnClickListener {
    final LX_Hos_ShopMapActivity activity;

    ShopMapOldHospitalClickListener(LX_Hos_ShopMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mPeripheryMap.a(Boolean.valueOf(true));
        activity.flag = false;
        activity.btnOldHospital.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
        activity.btnNewHospital.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
    }
}
