/*
 * Click listener that passes the activity's flag to mBaiduMap.b. The flag is read at click time,
 * so a value set after this listener was built is the one used.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class BaiduMapBFlagClickListener implements View.OnClickListener {
    final LX_Hos_BaiduMapActivity activity;

    BaiduMapBFlagClickListener(LX_Hos_BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mBaiduMap.b(activity.flag);
    }
}
