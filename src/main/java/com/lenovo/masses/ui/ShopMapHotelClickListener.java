/*
 * Click listener that passes the hotel keyword "酒店", the activity's flag read at click time, and
 * the number 2 to mPeripheryMap.a.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ShopMapHotelClickListener implements View.OnClickListener {
    final LX_Hos_ShopMapActivity activity;

    ShopMapHotelClickListener(LX_Hos_ShopMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mPeripheryMap.a("酒店", activity.flag, 2);
    }
}
