/*
 * Stand-in for the Baidu map SDK's MKMapViewListener: events of a MapView.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public interface MKMapViewListener {
	void onMapMoveFinish();

	void onClickMapPoi(MapPoi mapPoiInfo);

	void onGetCurrentMap(Bitmap bitmap);

	void onMapAnimationFinish();
}
