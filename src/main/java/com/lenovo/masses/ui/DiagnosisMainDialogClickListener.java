/*
 * Click listener that opens the diagnosis main screen's dialog through showDialog. It keeps no
 * state of its own beyond the activity it calls into.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class DiagnosisMainDialogClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisMainActivity activity;

    DiagnosisMainDialogClickListener(LX_IntelligentDiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showDialog();
    }
}
