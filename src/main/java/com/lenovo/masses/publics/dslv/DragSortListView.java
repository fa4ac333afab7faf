package com.lenovo.masses.publics.dslv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lenovo.masses.R;

/**
 * ListView whose rows are dragged by a handle into a new order. The picked-up row floats under the
 * finger while its own place stays empty; on release the drop listener gets the old and the new
 * position and reorders the data itself. Near the top or bottom edge the list scrolls.
 */
public class DragSortListView extends ListView {

	/** Builds and releases the picture of the row that floats under the finger. */
	public interface FloatViewManager {
		/**
		 * A null view makes startDrag refuse the drag.
		 */
		View createFloatView(int position);

		/** touch is the float view's top-left corner; the manager may change it. */
		void onDragMove(Point touch);

		void onDestroyFloatView(View floatView);
	}

	/** Scroll speed for how deep (0 to 1, negative upwards) the finger is in the scroll zone. */
	public interface DragScaleProfile {
		float scale(float velocity);
	}

	/** Drop listener: the item at from moves to to. */
	public interface g {
		void a(int from, int to);
	}

	/**
	 * Only these two states are used; startDrag needs IDLE.
	 */
	static final int IDLE = 0;
	static final int DRAGGING = 4;

	int dragState = IDLE;
	/** Scroll speed at the very edge, in pixels per millisecond. */
	float maxSpeed;
	private float scrollZone;
	private boolean dragEnabled;
	private g dropListener;
	private FloatViewManager floatViewManager;
	private DragScaleProfile scrollProfile = new SpeedScaler(this);
	private WrapperAdapter wrapper;
	private View floatView;
	private final Point floatLoc = new Point();
	private int touchOffsetX, touchOffsetY;
	private int srcPos, floatPos;
	private long lastMoveTime;

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragSortListView);
		dragEnabled = a.getBoolean(R.styleable.DragSortListView_drag_enabled, true);
		// Defaults are 0.5 px/ms at the very edge and 0.33 of the height as the scroll zone, split
		// between top and bottom. For a height of 600, each edge zone is 99 px.
		maxSpeed = a.getFloat(R.styleable.DragSortListView_max_drag_scroll_speed, 0.5f);
		scrollZone = a.getFloat(R.styleable.DragSortListView_drag_scroll_start, 0.33f);
		DragSortController controller = new DragSortController(this,
				a.getResourceId(R.styleable.DragSortListView_drag_handle_id, 0),
				a.getBoolean(R.styleable.DragSortListView_sort_enabled, true),
				a.getBoolean(R.styleable.DragSortListView_remove_enabled, false));
		controller.setBackgroundColor(a.getColor(
				R.styleable.DragSortListView_float_background_color, Color.BLACK));
		a.recycle();
		floatViewManager = controller;
		setOnTouchListener(controller);
	}

	public void setDropListener(g listener) {
		dropListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		wrapper = new WrapperAdapter(adapter);
		adapter.registerDataSetObserver(new ListDataObserver(this));
		super.setAdapter(wrapper);
	}

	/** Picks up the row at adapter position; x, y is the touch in list coordinates. */
	boolean startDrag(int position, int x, int y) {
		// The row must be on screen: its child index is the adapter position plus the headers
		// minus the first visible position.
		View row = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
		// A drag is refused while another runs or while dragging is disabled.
		View v = dragEnabled && dragState == IDLE ? floatViewManager.createFloatView(position) : null;
		if (v == null) {
			return false;
		}
		// The float view is never added to the list, only drawn in dispatchDraw, so it is measured
		// and laid out here. Its layout params must exist and give exact sizes.
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		v.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		floatView = v;
		// The offset of the touch inside the row keeps the same grip point under the finger as the
		// float moves.
		touchOffsetX = x - row.getLeft();
		touchOffsetY = y - row.getTop();
		srcPos = position;
		floatPos = position;
		dragState = DRAGGING;
		// The start time for the first edge-scroll step.
		lastMoveTime = SystemClock.uptimeMillis();
		moveFloat(x, y);
		// hides the picked-up row
		wrapper.notifyDataSetChanged();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragState != DRAGGING) {
			return super.onTouchEvent(ev);
		}
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			moveFloat(x, y);
			scrollNearEdge(y);
			break;
		case MotionEvent.ACTION_UP:
			int from = srcPos;
			int to = floatPos;
			// The drag ends first, so the listener's adapter change does not cancel it.
			stopDrag();
			if (dropListener != null) {
				dropListener.a(from, to);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			cancelDrag();
			break;
		}
		// Every event is consumed while dragging, so the list neither scrolls with the finger nor
		// clicks rows.
		return true;
	}

	private void moveFloat(int x, int y) {
		floatLoc.set(x - touchOffsetX, y - touchOffsetY);
		floatViewManager.onDragMove(floatLoc);
		// The drop place is the row under the finger; outside the rows it stays as it was.
		int pos = pointToPosition(getWidth() / 2, y) - getHeaderViewsCount();
		if (pos >= 0 && pos < wrapper.getCount()) {
			floatPos = pos;
		}
		invalidate();
	}

	/**
	 * Depth runs from -1 at the top edge to 1 at the bottom edge. With a height of 600 and a zone
	 * of 99, y = 0 gives -1 and y = 550 gives about 0.49. The distance is the scaled depth times
	 * the milliseconds since the last move, and negative values scroll up.
	 */
	private void scrollNearEdge(int y) {
		long now = SystemClock.uptimeMillis();
		float zone = getHeight() * scrollZone / 2;
		float depth = 0;
		if (y < zone) {
			depth = (y - zone) / zone;
		} else if (y > getHeight() - zone) {
			depth = (y - getHeight() + zone) / zone;
		}
		if (depth != 0) {
			smoothScrollBy((int) (scrollProfile.scale(depth) * (now - lastMoveTime)), 0);
		}
		lastMoveTime = now;
	}

	private void stopDrag() {
		dragState = IDLE;
		// The manager releases the float view before the field is cleared. The notify then shows
		// the hidden row again.
		floatViewManager.onDestroyFloatView(floatView);
		floatView = null;
		wrapper.notifyDataSetChanged();
		invalidate();
	}

	/** Ends a drag without a drop; the rows stay in their order. */
	void cancelDrag() {
		if (dragState == DRAGGING) {
			stopDrag();
		}
	}

	/**
	 * A fling of the dragged row throws it away. The list has no remove listener, so the drag
	 * ends without a drop and the row comes back in its place.
	 */
	void slide(float velocityX) {
		cancelDrag();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The float is drawn over the children at floatLoc, as the manager may have changed it.
		if (floatView != null) {
			canvas.save();
			canvas.translate(floatLoc.x, floatLoc.y);
			floatView.draw(canvas);
			canvas.restore();
		}
	}

	/** Hands the user's rows to the list, with the picked-up row hidden while dragging. */
	final class WrapperAdapter extends BaseAdapter {
		private final ListAdapter adapter;

		WrapperAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(new ListAdapterObserver(this));
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = adapter.getView(position, convertView, parent);
			// Visibility is set on every call because convertView may be a recycled row that was
			// hidden.
			v.setVisibility(dragState == DRAGGING && position == srcPos ? View.INVISIBLE
					: View.VISIBLE);
			return v;
		}
	}
}
