/*
 * Scrolls the disease detail scroll view to its bottom when run. The holder is the title toggle
 * listener, and it is used only to reach that listener's activity.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class DiseaseDetailScrollRunnable implements Runnable {
    final LX_IntelligentDiagnosisDiseaseDetailActivity.TitleToggleClickListener holder;

    DiseaseDetailScrollRunnable(LX_IntelligentDiagnosisDiseaseDetailActivity.TitleToggleClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        holder.activity.svDisease.fullScroll(View.FOCUS_DOWN);
    }
}
