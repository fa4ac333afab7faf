/*
 * Stores the current selection as JSON before going to the diagnosis main screen.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class SelectedListMainClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisSelectedListActivity activity;

    SelectedListMainClickListener(LX_IntelligentDiagnosisSelectedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Gson turns listSelect into the string kept in listRember and in the "SelectSymptom"
        // preference, where it stays after navigation.
        activity.listRember = activity.gson.toJson(activity.listSelect);
        CommonUtils.putPref("SelectSymptom", activity.listRember);
        activity.startCOActivity(LX_IntelligentDiagnosisMainActivity.class);
    }
}
