/*
 * Saves the selected symptoms as JSON, then returns to the diagnosis main screen.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class SelectedListBackClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisSelectedListActivity activity;

    SelectedListBackClickListener(LX_IntelligentDiagnosisSelectedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The Gson string is written to listRember and to the "SelectSymptom" preference before
        // navigating, so the saved selection outlasts this screen.
        activity.listRember = activity.gson.toJson(activity.listSelect);
        CommonUtils.putPref("SelectSymptom", activity.listRember);
        activity.startCOActivity(LX_IntelligentDiagnosisMainActivity.class);
    }
}
