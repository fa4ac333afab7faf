/*
 * Click listener that passes the bank keyword "银行", the activity's flag read at click time, and
 * the number 3 to mPeripheryMap.a.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ShopMapBankClickListener implements View.OnClickListener {
    final LX_Hos_ShopMapActivity activity;

    ShopMapBankClickListener(LX_Hos_ShopMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mPeripheryMap.a("银行", activity.flag, 3);
    }
}
