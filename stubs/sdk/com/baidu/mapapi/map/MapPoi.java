/*
 * Stand-in for the Baidu map SDK's MapPoi: a place of the base map that was tapped.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapPoi {
	public String strText;
	public GeoPoint geoPt;
}
