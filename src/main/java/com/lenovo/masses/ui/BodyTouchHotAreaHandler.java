/*
 * Turns a what-1 message carrying a HotArea into a fresh launch of this same body-touch screen,
 * with that area stored as the "HotArea" extra. Messages with any other what code are ignored.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lenovo.masses.domain.HotArea;

final class BodyTouchHotAreaHandler extends Handler {
    final LX_IntelligentDiagnosisBodyTouchActicity activity;

    BodyTouchHotAreaHandler(LX_IntelligentDiagnosisBodyTouchActicity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages that arrive after the activity has started finishing are dropped, so no screen
        // is opened from a closing one.
        if (!activity.isFinishing()) {
            switch (msg.what) {
                case 1:
                    // For what 1, msg.obj must be a HotArea, or this cast throws
                    // ClassCastException.
                    HotArea mHotArea = (HotArea) msg.obj;
                    Intent intent = new Intent();
                    intent.setClass(activity, LX_IntelligentDiagnosisBodyTouchActicity.class);
                    intent.putExtra("HotArea", mHotArea);
                    activity.startActivity(intent);
                    break;
            }
        }
    }
}
