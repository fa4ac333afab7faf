/*
 * Click listener that passes the pharmacy keyword "药店", the activity's flag read at click time,
 * and the number 1 to mPeripheryMap.a.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ShopMapPharmacyClickListener implements View.OnClickListener {
    final LX_Hos_ShopMapActivity activity;

    ShopMapPharmacyClickListener(LX_Hos_ShopMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mPeripheryMap.a("药店", activity.flag, 1);
    }
}
