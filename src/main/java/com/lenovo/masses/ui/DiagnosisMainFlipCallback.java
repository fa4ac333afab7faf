/*
 * Receives progress from the flip animation that DiagnosisMainFlipClickListener starts. Through
 * the activity's enableRefresh flag, it performs exactly one data swap per flip.
 */
package com.lenovo.masses.ui;

import com.lenovo.masses.view.FlipAnimation;

final class DiagnosisMainFlipCallback implements FlipAnimation.FlipListener {
    final DiagnosisMainFlipClickListener owner;

    DiagnosisMainFlipCallback(DiagnosisMainFlipClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(float progress) {
        // Swap the front/back data once, when the flip passes its halfway point
        if (owner.activity.enableRefresh && progress > 0.5f) {
            owner.activity.UP = !owner.activity.UP;
            owner.activity.initDatas();
            // Clearing the flag turns any later progress value above 0.5 in the same flip into a
            // no-op, so UP toggles once per click.
            owner.activity.enableRefresh = false;
        }
    }
}
