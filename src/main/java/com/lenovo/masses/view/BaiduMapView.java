package com.lenovo.masses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Hospital map (layout baidumap_view holding the map view bdmapView): hospital markers, the user's
 * location, routes from there to a hospital and places near a hospital. A tapped place shows its
 * name in the popup map_pop_view (a TextView). The hospitals are the centres of the campus areas
 * QiandaoItemClickListener signs in.
 */
public class BaiduMapView extends FrameLayout implements BDLocationListener, MKSearchListener {
	// 新院、老院
	private static final GeoPoint NEW_HOSPITAL = new GeoPoint(27944544, 120701339);
	/**
	 * Coordinates are in millionths of a degree (bd09ll), as GeoPoint expects: 28019046 is
	 * 28.019046.
	 */
	private static final GeoPoint OLD_HOSPITAL = new GeoPoint(28019046, 120671924);
	// 周边检索半径(米)
	private static final int SEARCH_RADIUS = 2000;
	// 周边检索类型 1药店 2酒店 3银行 4加油站 的标注图标
	private static final int[] POI_MARKERS = { R.drawable.ico_baidu_medicine_store, R.drawable.ico_baidu_hotel,
			R.drawable.ico_baidu_bank, R.drawable.ico_baidu_stations };

	// 2 = snapshot mode: after each move the map is copied into contentLayout's background
	int mode;
	/**
	 * Set by initMap, which must run before any method that moves, searches or draws.
	 */
	MapView mapView;
	MapController mapController;
	View contentLayout;

	private LocationClient locationClient;
	private GeoPoint myPoint;
	private MKSearch search;
	private RouteOverlay routeOverlay;
	private PoiOverlay poiOverlay;
	/**
	 * A 1-based type (1 to 4) used to pick POI_MARKERS[poiType - 1]; any other value makes
	 * PoiOverlay throw.
	 */
	private int poiType;
	private TextView popView;

	public BaiduMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		contentLayout = LayoutInflater.from(context).inflate(R.layout.baidumap_view, null);
		addView(contentLayout);
	}

	public static List<GeoPoint> getHospitalPoints() {
		return Arrays.asList(NEW_HOSPITAL, OLD_HOSPITAL);
	}

	public void initMap() {
		mapView = (MapView) findViewById(R.id.bdmapView);
		mapController = mapView.getController();
		mapController.setZoom(14);
		mapView.regMapViewListener(new MapViewListener(this));
		search = new MKSearch(this);
	}

	public void startLocation() {
		// bd09ll matches the map's own coordinates. A new fix is requested every 5000 ms while the
		// client runs.
		locationClient = new LocationClient(getContext());
		locationClient.registerLocationListener(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A fix with latitude Double.MIN_VALUE is skipped and the last good point is kept. The int
		// cast truncates: 27.9445449 becomes 27944544.
		if (location != null && location.getLatitude() != Double.MIN_VALUE) {
			myPoint = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

	/**
	 * Each call adds another overlay. Earlier marker sets stay until destroyMap clears all
	 * overlays.
	 */
	public void showPoints(List<GeoPoint> points, int drawableRes) {
		ItemizedOverlay<OverlayItem> overlay = new ItemizedOverlay<OverlayItem>(getResources().getDrawable(drawableRes), mapView);
		for (GeoPoint point : points) {
			overlay.addItem(new OverlayItem(point, ""));
		}
		mapView.getOverlays().add(overlay);
		mapView.refresh();
	}

	/**
	 * Centres on the city, halfway between the two hospitals.
	 */
	public void centerOnCity(boolean animate) {
		// Integer means: latitude (27944544 + 28019046) / 2 = 27981795, longitude (120701339 +
		// 120671924) / 2 = 120686631, with the half dropped.
		GeoPoint city = new GeoPoint((NEW_HOSPITAL.getLatitudeE6() + OLD_HOSPITAL.getLatitudeE6()) / 2,
				(NEW_HOSPITAL.getLongitudeE6() + OLD_HOSPITAL.getLongitudeE6()) / 2);
		if (animate) {
			mapController.animateTo(city);
		} else {
			mapController.setCenter(city);
		}
	}

	/**
	 * Moves to a hospital: false = new hospital, true = old.
	 */
	public void a(Boolean oldHospital) {
		// A null Boolean throws on unboxing. Here true means the old hospital, the reverse of b, c
		// and d.
		mapController.animateTo(oldHospital ? OLD_HOSPITAL : NEW_HOSPITAL);
	}

	// Routes from the user's location to a hospital (true = new): b driving, c walking, d transit
	public void b(Boolean newHospital) {
		// Without a fix, this only shows the waiting toast and no search starts.
		if (hasLocation()) {
			search.drivingSearch(myPoint, newHospital ? NEW_HOSPITAL : OLD_HOSPITAL);
		}
	}

	public void c(Boolean newHospital) {
		if (hasLocation()) {
			search.walkingSearch(myPoint, newHospital ? NEW_HOSPITAL : OLD_HOSPITAL);
		}
	}

	public void d(Boolean newHospital) {
		if (hasLocation()) {
			search.transitSearch(myPoint, newHospital ? NEW_HOSPITAL : OLD_HOSPITAL);
		}
	}

	private boolean hasLocation() {
		// Until the first fix arrives, route requests only show this toast.
		if (myPoint == null) {
			CommonUtils.showToast("正在定位，请稍候...", false);
		}
		return myPoint != null;
	}

	/**
	 * Searches places named keyword near a hospital (true = new); type 1 药店, 2 酒店, 3 银行, 4 加油站.
	 */
	public void a(String keyword, Boolean newHospital, int type) {
		// Stored before the search because the marker icon is chosen when the result arrives.
		poiType = type;
		search.poiSearchNearBy(keyword, newHospital ? NEW_HOSPITAL : OLD_HOSPITAL, SEARCH_RADIUS);
	}

	@Override
	public void onGetRouteResult(MKRoute route, int error) {
		// On error the previous route stays on the map.
		if (error != 0) {
			CommonUtils.showToast("未找到路线", false);
			return;
		}
		// Only one route is shown: the previous one is taken off before the new one is added.
		mapView.getOverlays().remove(routeOverlay);
		routeOverlay = new RouteOverlay(mapView);
		routeOverlay.setData(route);
		mapView.getOverlays().add(routeOverlay);
		mapController.animateTo(route.getEnd());
	}

	@Override
	public void onGetPoiResult(List<MKPoiInfo> pois, int error) {
		// Removed before the error check, so a failed search also clears the old places.
		mapView.getOverlays().remove(poiOverlay);
		if (error != 0) {
			CommonUtils.showToast("未找到相关地点", false);
			mapView.refresh();
			return;
		}
		poiOverlay = new PoiOverlay();
		for (MKPoiInfo poi : pois) {
			poiOverlay.addItem(new OverlayItem(poi.pt, poi.name));
		}
		mapView.getOverlays().add(poiOverlay);
		mapView.refresh();
	}

	public void resumeMap() {
		// Does nothing until startLocation has created the client.
		if (locationClient != null) {
			locationClient.start();
		}
	}

	public void pauseMap() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	public void destroyMap() {
		// Stops location and removes every overlay, including the hospital markers.
		pauseMap();
		mapView.getOverlays().clear();
	}

	/**
	 * Places found nearby; a tap shows the place's name in the popup, a tap on the popup hides it.
	 */
	final class PoiOverlay extends ItemizedOverlay<OverlayItem> {
		PoiOverlay() {
			super(getResources().getDrawable(POI_MARKERS[poiType - 1]), mapView);
		}

		@Override
		public boolean onTap(int index) {
			// The popup is created on the first tap, added centred on this map view, then reused
			// and refilled.
			if (popView == null) {
				popView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.map_pop_view, null);
				popView.setOnClickListener(new HideViewClickListener(this));
				addView(popView, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.map_pop_view_width),
						getResources().getDimensionPixelSize(R.dimen.map_pop_view_height), Gravity.CENTER));
			}
			popView.setText(getItem(index).getTitle());
			popView.setVisibility(VISIBLE);
			mapController.animateTo(getItem(index).getPoint());
			return true;
		}
	}
}
