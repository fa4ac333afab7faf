/*
 * Switches the diagnosis main screen from the body-part list to the hot-area body view. It
 * highlights the body button, un-highlights the list button and slides both views.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class DiagnosisMainShowHotViewClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisMainActivity activity;

    DiagnosisMainShowHotViewClickListener(LX_IntelligentDiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Acts only when the hot view is INVISIBLE or GONE, so tapping again while the body view
        // is already showing does nothing.
        if (activity.llHotView.getVisibility() != View.VISIBLE) {
            activity.llHotView.setVisibility(View.VISIBLE);
            activity.lvBodyParts.setVisibility(View.GONE);
            activity.btnBody.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
            activity.btnList.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
            // The view being shown gets 0 and the one being hidden gets 1.
            // DiagnosisMainShowListClickListener uses the same pairing with slideOut.
            CommonUtils.slideIn(activity.llHotView, 0);
            CommonUtils.slideIn(activity.lvBodyParts, 1);
        }
    }
}
