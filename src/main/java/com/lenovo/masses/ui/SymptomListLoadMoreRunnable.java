/*
 * Loads more when run: it sets isMore on the symptom list activity, then calls getSymptomDate.
 */
package com.lenovo.masses.ui;

final class SymptomListLoadMoreRunnable implements Runnable {
    final LX_IntelligentDiagnosisSymptomListActivity activity;

    SymptomListLoadMoreRunnable(LX_IntelligentDiagnosisSymptomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.isMore = true;
        activity.getSymptomDate();
    }
}
