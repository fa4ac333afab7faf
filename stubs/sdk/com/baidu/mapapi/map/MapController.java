/*
 * Stand-in for the Baidu map SDK's MapController: moves and zooms a MapView. A move ends at once
 * and is reported to the map's listener.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
		mapView.refresh();
	}

	public void setZoom(float zoom) {
		mapView.zoom = zoom;
		mapView.refresh();
	}

	public void animateTo(GeoPoint center) {
		setCenter(center);
		if (mapView.listener != null) {
			mapView.listener.onMapAnimationFinish();
			mapView.listener.onMapMoveFinish();
		}
	}
}
