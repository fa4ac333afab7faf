/*
 * The reverse of the body-view switch. It hides the hot-area view, shows the body-part list, swaps
 * the two button highlights and runs slideOut on both views.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class DiagnosisMainShowListClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisMainActivity activity;

    DiagnosisMainShowListClickListener(LX_IntelligentDiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This guard makes a tap a no-op when the list is already showing, because the hot view is
        // then not VISIBLE.
        if (activity.llHotView.getVisibility() == View.VISIBLE) {
            activity.llHotView.setVisibility(View.GONE);
            activity.lvBodyParts.setVisibility(View.VISIBLE);
            activity.btnList.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
            activity.btnBody.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
            // As in the body switch, the incoming view gets 0 and the outgoing view gets 1.
            CommonUtils.slideOut(activity.lvBodyParts, 0);
            CommonUtils.slideOut(activity.llHotView, 1);
        }
    }
}
