/*
 * Stand-in for the Baidu map SDK's RouteOverlay: a route shown over a MapView.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.search.MKRoute;

public class RouteOverlay extends Overlay {
	final MapView mapView;
	MKRoute route;

	public RouteOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(MKRoute route) {
		this.route = route;
	}
}
