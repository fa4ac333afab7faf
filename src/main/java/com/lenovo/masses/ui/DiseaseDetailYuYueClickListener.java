/*
 * Click listener that passes the tap to getOnekeyYuYueData on the disease detail activity, which
 * does the actual data request.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class DiseaseDetailYuYueClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisDiseaseDetailActivity activity;

    DiseaseDetailYuYueClickListener(LX_IntelligentDiagnosisDiseaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnekeyYuYueData();
    }
}
