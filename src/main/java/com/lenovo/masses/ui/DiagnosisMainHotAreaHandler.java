/*
 * Maps a what-1 message carrying a touched HotArea to the symptom list screen. The area's desc is
 * passed as bodyPartId and its title as bodyPartName, inside a Bundle. Any other code is ignored.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lenovo.masses.domain.HotArea;

final class DiagnosisMainHotAreaHandler extends Handler {
    final LX_IntelligentDiagnosisMainActivity activity;

    DiagnosisMainHotAreaHandler(LX_IntelligentDiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Skips navigation once the activity is finishing, so delayed messages do not open screens
        // from a closing activity.
        if (!activity.isFinishing()) {
            switch (msg.what) {
                case 1:
                    HotArea mHotArea = (HotArea) msg.obj;
                    Bundle bundle = new Bundle();
                    bundle.putString("bodyPartId", mHotArea.getDesc());
                    bundle.putString("bodyPartName", mHotArea.getTitle());
                    activity.startCOActivity(LX_IntelligentDiagnosisSymptomListActivity.class, bundle);
                    break;
            }
        }
    }
}
