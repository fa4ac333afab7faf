/*
 * Click listener that passes the gas-station keyword "加油站", the activity's flag read at click
 * time, and the number 4 to mPeripheryMap.a.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ShopMapGasStationClickListener implements View.OnClickListener {
    final LX_Hos_ShopMapActivity activity;

    ShopMapGasStationClickListener(LX_Hos_ShopMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mPeripheryMap.a("加油站", activity.flag, 4);
    }
}
