/*
 * Click listener that delegates to officeInfoClick on the floor map activity, so all office-info
 * behaviour lives in that activity.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class FloorMapOfficeInfoClickListener implements View.OnClickListener {
    final LX_Hos_FloorMapActivity activity;

    FloorMapOfficeInfoClickListener(LX_Hos_FloorMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.officeInfoClick();
    }
}
