/*
 * Click handler that hides whichever view it is attached to when that view is tapped.
 */
package com.lenovo.masses.view;

import android.view.View;

final class HideViewClickListener implements android.view.View.OnClickListener {

    HideViewClickListener(BaiduMapView.PoiOverlay poiOverlay) {
        view = poiOverlay;
    }

    final BaiduMapView.PoiOverlay view;

    @Override
    public final void onClick(View view) {
        // GONE also frees the view's layout space.
        view.setVisibility(View.GONE);
    }
}
