package com.lenovo.masses.publics.dslv;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

/**
 * Touch handling of a DragSortListView: a press on a row's drag handle picks the row up. With
 * removing enabled the floating row also moves sideways, and a fling throws it away
 * (SlideGestureListener).
 */
public class DragSortController extends DragFloatViewBuilder implements View.OnTouchListener {

	final DragSortListView itemSlider;
	boolean removeEnabled;
	boolean sortEnabled;
	/** Smallest fling speed that throws the row, in pixels per second. */
	float flingThreshold;
	/** Sideways offset of the floating row. */
	int slideOffset;
	private final int handleId;
	private final GestureDetector detector;

	public DragSortController(DragSortListView list, int dragHandleId, boolean sortEnabled,
			boolean removeEnabled) {
		super(list);
		itemSlider = list;
		handleId = dragHandleId;
		this.sortEnabled = sortEnabled;
		this.removeEnabled = removeEnabled;
		// The platform's minimum fling speed, scaled for the screen density.
		flingThreshold = ViewConfiguration.get(list.getContext()).getScaledMinimumFlingVelocity();
		detector = new GestureDetector(list.getContext(), new SlideGestureListener(this));
	}

	/** Called after every fling: the slide is over and the offset starts again from 0. */
	static void endFling(DragSortController controller) {
		controller.slideOffset = 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		detector.onTouchEvent(ev);
		// Only a down inside a row's handle starts a drag. The event is never consumed (false), so
		// the list still receives it.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && sortEnabled) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int position = itemSlider.pointToPosition(x, y);
			if (position != AdapterView.INVALID_POSITION) {
				// The child index is the list position minus the first visible position; header
				// rows count in both.
				View row = itemSlider.getChildAt(position - itemSlider.getFirstVisiblePosition());
				View handle = row.findViewById(handleId);
				int[] loc = new int[2];
				if (handle != null) {
					// Both are compared in screen coordinates because the handle may be nested
					// anywhere inside the row.
					handle.getLocationOnScreen(loc);
					if (ev.getRawX() >= loc[0] && ev.getRawX() < loc[0] + handle.getWidth()
							&& ev.getRawY() >= loc[1] && ev.getRawY() < loc[1] + handle.getHeight()) {
						// startDrag takes an adapter position, so the headers are subtracted; x, y
						// stay in list coordinates.
						itemSlider.startDrag(position - itemSlider.getHeaderViewsCount(), x, y);
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onDragMove(Point touch) {
		// Without removing the row only moves up and down.
		if (!removeEnabled) {
			touch.x = 0;
		}
		// slideOffset follows the float view's x, which is always 0 when removing is off.
		slideOffset = touch.x;
	}
}
