/*
 * Handles the old-hospital button. It clears the activity's flag, which the B, C and D flag
 * listeners read on their later clicks, and calls mBaiduMap.a with true. It then highlights this
 * button and resets the new-hospital one.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class BaiduMapOldHospitalClickListener implements View.OnClickListener {
    final LX_Hos_BaiduMapActivity activity;

    BaiduMapOldHospitalClickListener(LX_Hos_BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.flag = false;
        activity.mBaiduMap.a(Boolean.valueOf(true));
        activity.btnOldHospital.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
        activity.btnNewHospital.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
    }
}
