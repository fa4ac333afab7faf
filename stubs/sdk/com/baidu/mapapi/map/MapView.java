/*
 * Stand-in for the Baidu map SDK's MapView. The map renderer is not rebuilt: the view keeps the
 * centre, zoom and overlays the app sets and draws no tiles; getCurrentMap() hands the listener a
 * snapshot of the view.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	GeoPoint center;
	float zoom;
	MKMapViewListener listener;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void regMapViewListener(MKMapViewListener listener) {
		this.listener = listener;
	}

	public void refresh() {
		invalidate();
	}

	public void getCurrentMap() {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		if (listener != null) {
			listener.onGetCurrentMap(bitmap);
		}
	}
}
