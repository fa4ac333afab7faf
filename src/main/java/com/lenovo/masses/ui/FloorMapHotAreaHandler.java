/*
 * Opens the floor list screen for a touched floor-map HotArea, passing the area's title under the
 * "floorNo" key. Only what code 1 is handled.
 */
package com.lenovo.masses.ui;

import android.os.Handler;
import android.os.Message;

import com.lenovo.masses.domain.HotArea;

final class FloorMapHotAreaHandler extends Handler {
    final LX_Hos_FloorMapActivity activity;

    FloorMapHotAreaHandler(LX_Hos_FloorMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages that arrive while the activity is finishing are ignored, so no screen is
        // started from it.
        if (!activity.isFinishing()) {
            switch (msg.what) {
                case 1:
                    HotArea hotArea = (HotArea) msg.obj;
                    activity.startCOActivity(LX_HosFloorListActivity.class, "floorNo", hotArea.getTitle());
                    break;
            }
        }
    }
}
