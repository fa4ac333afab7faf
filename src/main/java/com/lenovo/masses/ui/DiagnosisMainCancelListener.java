/*
 * Reloads the diagnosis main screen's data through initDatas whenever the dialog this listener is
 * attached to is cancelled, for example with the back key.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class DiagnosisMainCancelListener implements DialogInterface.OnCancelListener {
    final LX_IntelligentDiagnosisMainActivity activity;

    DiagnosisMainCancelListener(LX_IntelligentDiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.initDatas();
    }
}
