/*
 * Click listener that opens the diagnosis main screen's dialog through showDialog. It holds no
 * state beyond the activity it calls into.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class DiagnosisMainShowDialogClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisMainActivity activity;

    DiagnosisMainShowDialogClickListener(LX_IntelligentDiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDialog();
    }
}
