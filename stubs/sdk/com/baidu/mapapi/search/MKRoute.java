/*
 * Stand-in for the Baidu map SDK's MKRoute: a route found by MKSearch.
 */
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Unlike the SDK's MKRoute, this holds no steps or distance.
 */
public class MKRoute {
	public static final int ROUTE_TYPE_DRIVING = 1;
	public static final int ROUTE_TYPE_WALKING = 2;
	public static final int ROUTE_TYPE_TRANSIT = 3;

	private final int routeType;
	private final GeoPoint start;
	private final GeoPoint end;

	MKRoute(int routeType, GeoPoint start, GeoPoint end) {
		this.routeType = routeType;
		this.start = start;
		this.end = end;
	}

	public int getRouteType() {
		return routeType;
	}

	public GeoPoint getStart() {
		return start;
	}

	public GeoPoint getEnd() {
		return end;
	}
}
