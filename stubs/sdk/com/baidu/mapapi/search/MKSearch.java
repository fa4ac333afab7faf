/*
 * Stand-in for the Baidu map SDK's MKSearch, a service of Baidu's servers. The route engine is not
 * rebuilt: a route is the straight line from start to end. Places come from the table addPoi fills
 * (empty until something fills it); poiSearchNearBy answers those whose name holds the keyword
 * within the radius.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MKSearch {
	public static final int ERROR_RESULT_NOT_FOUND = 100;
	private static final List<MKPoiInfo> POIS = new ArrayList<MKPoiInfo>();
	private final MKSearchListener listener;

	public MKSearch(MKSearchListener listener) {
		this.listener = listener;
	}

	public static void addPoi(MKPoiInfo poi) {
		POIS.add(poi);
	}

	public void drivingSearch(GeoPoint start, GeoPoint end) {
		listener.onGetRouteResult(new MKRoute(MKRoute.ROUTE_TYPE_DRIVING, start, end), 0);
	}

	public void walkingSearch(GeoPoint start, GeoPoint end) {
		listener.onGetRouteResult(new MKRoute(MKRoute.ROUTE_TYPE_WALKING, start, end), 0);
	}

	public void transitSearch(GeoPoint start, GeoPoint end) {
		listener.onGetRouteResult(new MKRoute(MKRoute.ROUTE_TYPE_TRANSIT, start, end), 0);
	}

	public void poiSearchNearBy(String key, GeoPoint center, int radiusMetres) {
		List<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
		for (MKPoiInfo poi : POIS) {
			// Equirectangular distance, close enough within a city
			double dy = (poi.pt.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * 111320;
			double dx = (poi.pt.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * 111320
					* Math.cos(Math.toRadians(center.getLatitudeE6() / 1E6));
			if (poi.name.contains(key) && Math.hypot(dx, dy) <= radiusMetres) {
				found.add(poi);
			}
		}
		listener.onGetPoiResult(found, found.isEmpty() ? ERROR_RESULT_NOT_FOUND : 0);
	}
}
