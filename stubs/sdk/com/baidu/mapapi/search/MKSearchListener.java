/*
 * Stand-in for the Baidu map SDK's MKSearchListener: answers of MKSearch. error is 0 on success,
 * MKSearch.ERROR_RESULT_NOT_FOUND when nothing was found.
 */
package com.baidu.mapapi.search;

import java.util.List;

public interface MKSearchListener {
	void onGetRouteResult(MKRoute route, int error);

	void onGetPoiResult(List<MKPoiInfo> pois, int error);
}
