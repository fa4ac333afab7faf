/*
 * Sizes and places a HotClickView once its first layout pass is done.
 */
package com.lenovo.masses.view;

import android.view.ViewTreeObserver;

final class HotClickLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    HotClickLayoutListener(HotClickView hotClickView) {
        view = hotClickView;
    }

    final HotClickView view;

    @Override
    public final void onGlobalLayout() {
        // Removed first, so this runs only once even though global layout fires repeatedly.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Static fields, so the size is shared by all HotClickView instances; it is stored before
        // the fit and center calls run.
        HotClickView.viewHeight = view.getHeight();
        HotClickView.viewWidth = view.getWidth();
        view.fitToView(view.pivot);
        view.centerInView(view.pivot);
    }
}
