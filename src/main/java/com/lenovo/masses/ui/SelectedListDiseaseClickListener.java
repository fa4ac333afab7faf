/*
 * Converts the selection to JSON, stores it under the "SelectSymptom" preference and opens the
 * disease list screen with the same string.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class SelectedListDiseaseClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisSelectedListActivity activity;

    SelectedListDiseaseClickListener(LX_IntelligentDiagnosisSelectedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.listRember = activity.gson.toJson(activity.listSelect);
        CommonUtils.putPref("SelectSymptom", activity.listRember);
        Bundle bundle = new Bundle();
        // The target screen receives the JSON text itself under "symptomList", not the list
        // object, so it has to parse that text.
        bundle.putString("symptomList", activity.listRember);
        activity.startCOActivity(LX_IntelligentDiagnosisDiseaseListAcitvity.class, bundle);
    }
}
