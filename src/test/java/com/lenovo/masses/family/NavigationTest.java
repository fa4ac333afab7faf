/*
 * Covers the hospital navigation screens reached from one menu screen. Its links start view and
 * dial intents after a confirm. A map shows both hospital markers and draws routes from a
 * simulated location, and searches find places near the chosen hospital. A floor picture opens
 * building lists where it is tapped, next to a department search. Results are read from the map's
 * overlay list, whose first entry holds the hospital markers, and from list adapters.
 */
package com.lenovo.masses.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;
import com.lenovo.masses.ui.LX_HosFloorListActivity;
import com.lenovo.masses.view.BaiduMapView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hospital navigation: website, phones, the maps and the floor map. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Index 0 is the hospital these tests call new and index 1 the old one; markers and route ends
	 * are compared against them.
	 */
	static final GeoPoint NEW = BaiduMapView.getHospitalPoints().get(0);
	static final GeoPoint OLD = BaiduMapView.getHospitalPoints().get(1);

	/** The navigation screen, then the screen its icon opens. */
	static Activity open(Host host, int icon) {
		host.launch();
		Person.open(host, "医院导航").findViewById(icon).performClick();
		return host.follow();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	@Test
	public void opensTheWebsiteAndDialsTheTwoNumbersItShows() throws Exception {
		try (Host host = new Host()) {
			host.launch();
			Activity navigation = Person.open(host, "医院导航");
			String[] shown = { "www.hospital.example", "0000-00000001", "0000-00000002" };
			String[] opened = { Intent.ACTION_VIEW + " http://www.hospital.example/", Intent.ACTION_DIAL + " tel:0000-00000001",
					Intent.ACTION_DIAL + " tel:0000-00000002" };
			// Each shown text is tapped and its dialog confirmed. The next started intent's action
			// and data are then joined into one string, so a single comparison checks both.
			for (int i = 0; i < shown.length; i++) {
				Person.tap(navigation, shown[i]);
				Person.confirm(host);
				Intent intent = shadowOf(navigation).getNextStartedActivity();
				assertEquals(opened[i], intent.getAction() + " " + intent.getDataString());
			}
		}
	}

	static MapView map(Activity screen) {
		return screen.findViewById(R.id.bdmapView);
	}

	/** The route the map shows, where the stand-in keeps it for a renderer. */
	static MKRoute route(Activity screen) {
		// Reads the route from the private route field of the first RouteOverlay, using
		// reflection. Null means no route has been drawn yet. A missing field surfaces as
		// IllegalStateException.
		for (Overlay overlay : map(screen).getOverlays()) {
			if (overlay instanceof RouteOverlay) {
				try {
					Field route = RouteOverlay.class.getDeclaredField("route");
					route.setAccessible(true);
					return (MKRoute) route.get(overlay);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return null;
	}

	@Test
	public void hospitalMapShowsBothHospitalsAndRoutesFromTheUserToTheChosenOne() throws Exception {
		try (Host host = new Host()) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
			Activity screen = open(host, R.id.mapdaohang);
			ItemizedOverlay<?> markers = (ItemizedOverlay<?>) map(screen).getOverlays().get(0);
			assertEquals(NEW, markers.getItem(0).getPoint());
			assertEquals(OLD, markers.getItem(1).getPoint());

			// Before any location fix, asking for a route only shows the locating toast.
			click(screen, R.id.ivCar);
			assertEquals("正在定位，请稍候...", Person.toast());
			assertNull(route(screen));

			Location here = new Location(LocationManager.GPS_PROVIDER);
			here.setLatitude(27.99);
			here.setLongitude(120.69);
			shadowOf((LocationManager) screen.getSystemService(LocationManager.class)).simulateLocation(here);
			// The fix reaches the screen asynchronously, so the walking button is pressed again on
			// each poll until a route appears.
			host.until(() -> {
				click(screen, R.id.ivwalk);
				return route(screen) != null;
			});
			assertEquals(MKRoute.ROUTE_TYPE_WALKING, route(screen).getRouteType());
			// 27.99 degrees is 27990000 in millionths of a degree; the delta of 1 allows for
			// rounding in that conversion.
			assertEquals(27990000, route(screen).getStart().getLatitudeE6(), 1);
			assertEquals(NEW, route(screen).getEnd());

			// Tapping a hospital's label chooses the end of the routes that the following button
			// presses draw.
			Person.tap(screen, "老院");
			click(screen, R.id.ivBus);
			assertEquals(MKRoute.ROUTE_TYPE_TRANSIT, route(screen).getRouteType());
			assertEquals(OLD, route(screen).getEnd());
			Person.tap(screen, "新院");
			click(screen, R.id.ivCar);
			assertEquals(MKRoute.ROUTE_TYPE_DRIVING + " " + NEW, route(screen).getRouteType() + " " + route(screen).getEnd());
		}
	}

	/**
	 * Registers a named place with MKSearch a number of metres north of a point. Nine millionths
	 * of a degree of latitude is about one metre, so 500 m adds 4500 to the latitude.
	 */
	static void place(String name, GeoPoint near, int northMetres) {
		MKPoiInfo poi = new MKPoiInfo();
		poi.name = name;
		poi.pt = new GeoPoint(near.getLatitudeE6() + northMetres * 9, near.getLongitudeE6());
		MKSearch.addPoi(poi);
	}

	/** The first place the last search put on the map, or null when it found none. */
	static String found(Activity screen) {
		// The last overlay holds the newest search's markers. When only the hospital markers
		// remain (size 1), no result is shown and null is returned.
		Overlay last = map(screen).getOverlays().get(map(screen).getOverlays().size() - 1);
		return map(screen).getOverlays().size() == 1 ? null : ((ItemizedOverlay<?>) last).getItem(0).getTitle();
	}

	@Test
	public void shopMapFindsPlacesNearTheChosenHospital() throws Exception {
		try (Host host = new Host()) {
			place("仁济药店", NEW, 500);
			place("老街药店", OLD, 800);
			place("远郊药店", NEW, 5000);
			place("新院加油站", NEW, 1500);
			Activity screen = open(host, R.id.shopdaohang);

			click(screen, R.id.drugStore);
			assertEquals("仁济药店", found(screen));
			((ItemizedOverlay<?>) map(screen).getOverlays().get(1)).onTap(0);
			Person.tap(screen, "仁济药店");
			assertFalse(Host.screen(screen).contains("仁济药店"));

			Person.tap(screen, "老院");
			click(screen, R.id.drugStore);
			assertEquals("老街药店", found(screen));
			// With the old hospital chosen, the only gas station on record, 1500 m north of the
			// new one, is not found, and the earlier result markers are gone.
			click(screen, R.id.gasStation);
			assertEquals("未找到相关地点", Person.toast());
			assertNull(found(screen));
			Person.tap(screen, "新院");
			click(screen, R.id.gasStation);
			assertEquals("新院加油站", found(screen));
		}
	}

	/** Taps the floor picture (320 x 240, fitted and centred in its view) at one of its pixels. */
	static void tapPicture(View floor, float px, float py) {
		// Maps a picture pixel to a view coordinate under fit-centre scaling. For a 640 x 960 view
		// the scale is min(2, 4) = 2, so pixel (200, 40) lands at x = 320 + 40 * 2 = 400 and y =
		// 480 - 80 * 2 = 320.
		float scale = Math.min(floor.getWidth() / 320f, floor.getHeight() / 240f);
		float x = floor.getWidth() / 2f + (px - 160) * scale;
		float y = floor.getHeight() / 2f + (py - 120) * scale;
		// Down at 0 ms and up at 10 ms on the same point make a quick tap with no movement.
		floor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		floor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	static String result(ListView found, int row, int column) {
		// Builds the row through the adapter with no view to reuse, then reads the text of one of
		// its columns.
		return ((TextView) found.getAdapter().getView(row, null, found).findViewById(column)).getText().toString();
	}

	@Test
	public void floorMapOpensTheTappedBuildingAndFindsDepartments() throws Exception {
		try (Host host = new Host()) {
			Activity floorMap = open(host, R.id.floordaohang);
			View picture = floorMap.findViewById(R.id.floorImg);
			host.until(() -> picture.getWidth() > 0);

			// Pixel (5, 95), near the left edge, opens nothing; idling first lets any started
			// activity show up before the check.
			tapPicture(picture, 5, 95);
			host.idle();
			assertNull(shadowOf(floorMap).peekNextStartedActivity());
			tapPicture(picture, 200, 40);
			Activity building = host.follow();
			assertTrue(building instanceof LX_HosFloorListActivity);
			assertTrue(Host.screen(building).contains("住院部3号楼"));
			assertEquals(9, ((ListView) building.findViewById(R.id.lvfloor)).getAdapter().getCount());
			host.back();

			// the department search, by button or by the keyboard's send
			Person.tap(floorMap, "科室查找");
			assertFalse(picture.isShown());
			EditText keyword = floorMap.findViewById(R.id.search_et);
			keyword.requestFocus();
			shadowOf(floorMap).setCurrentFocus(keyword);
			ListView found = floorMap.findViewById(R.id.lvfloorinfo);
			// Spaces around the keyword still find the one matching department.
			keyword.setText(" 内窥镜 ");
			Person.tap(floorMap, "搜索");
			assertEquals(1, found.getAdapter().getCount());
			assertEquals("内窥镜中心 ：| 医技区3F", result(found, 0, R.id.tvOut) + "|" + result(found, 0, R.id.tvOutDetail));
			// The lower-case keyword, sent with the keyboard's send action instead of the button,
			// still finds a row.
			keyword.setText("tcd");
			keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
			assertEquals(" 门诊区3号楼4F", result(found, 0, R.id.tvOutDetail));
			keyword.setText("皮肤科");
			Person.tap(floorMap, "搜索");
			assertEquals(2, found.getAdapter().getCount());

			keyword.setText("牙科");
			Person.tap(floorMap, "搜索");
			assertEquals("未找到您所输入的科室", Person.toast());
			// A keyword of only spaces counts as empty and brings the prompt for a name.
			keyword.setText("  ");
			Person.tap(floorMap, "搜索");
			assertEquals("请输入查找科室名称！", Person.toast());
			Person.tap(floorMap, "楼层图");
			assertTrue(picture.isShown());
		}
	}
}
