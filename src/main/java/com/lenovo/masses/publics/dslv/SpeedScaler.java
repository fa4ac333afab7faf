/*
 * Scales drag speed linearly, multiplying each velocity by the list view's maxSpeed as read at
 * call time.
 */
package com.lenovo.masses.publics.dslv;

/**
 * 拖动速度比例值
 */
final class SpeedScaler implements DragSortListView.DragScaleProfile {
	final DragSortListView listView;

	SpeedScaler(DragSortListView listview) {
		super();
		listView = listview;
	}

	@Override
	public final float scale(float velocity) {
		return listView.maxSpeed * velocity;
	}
}
