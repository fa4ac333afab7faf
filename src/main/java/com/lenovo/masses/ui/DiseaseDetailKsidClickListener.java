/*
 * Click listener that calls getKSIDByKSMC on the disease detail activity. The lookup work and its
 * results stay inside that activity.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class DiseaseDetailKsidClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisDiseaseDetailActivity activity;

    DiseaseDetailKsidClickListener(LX_IntelligentDiagnosisDiseaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getKSIDByKSMC();
    }
}
