/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay: markers drawn with one drawable. The map
 * renderer is not rebuilt, so nothing draws them; onTap(index) is what the renderer calls when a
 * marker is tapped.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	final Drawable marker;
	final MapView mapView;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public void removeAll() {
		items.clear();
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public boolean onTap(int index) {
		return false;
	}
}
