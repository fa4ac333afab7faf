/*
 * Starts a flip of the hot-area view around its centre. It first arms enableRefresh so that the
 * attached callback swaps the data once, partway through the flip.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.view.FlipAnimation;

final class DiagnosisMainFlipClickListener implements View.OnClickListener {
    final LX_IntelligentDiagnosisMainActivity activity;

    DiagnosisMainFlipClickListener(LX_IntelligentDiagnosisMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.enableRefresh = true;
        // The pivot is the view's centre, so a 400×600 view flips about (200.0, 300.0). Both sizes
        // are zero until the view has been laid out.
        float centerX = ((float) activity.mHotView.getWidth()) / 2.0f;
        float centerY = ((float) activity.mHotView.getHeight()) / 2.0f;
        FlipAnimation rotateAnimation = new FlipAnimation(centerX, centerY);
        rotateAnimation.setListener(new DiagnosisMainFlipCallback(this));
        // fillAfter keeps the final transform once the animation ends, instead of snapping the
        // view back.
        rotateAnimation.setFillAfter(true);
        activity.mHotView.startAnimation(rotateAnimation);
    }
}
