/*
 * Builds the image that floats under the finger while a DragSortListView row is dragged.
 * createFloatView turns the on-screen row into a bitmap and shows it in an ImageView that is
 * reused across drags. onDestroyFloatView frees that bitmap, so it relies on a createFloatView
 * call having set floatBitmap first.
 */
package com.lenovo.masses.publics.dslv;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * 自定义拖动视图的拖动效果
 * 
 */
public class DragFloatViewBuilder implements DragSortListView.FloatViewManager {

	private ListView listView;
	private Bitmap floatBitmap;
	private ImageView floatView;
	private int backgroundColor = Color.BLACK;

	public DragFloatViewBuilder(ListView listView) {
		this.listView = listView;
	}

	/**
	 * @param color
	 *            the background color of the ImageView
	 */
	public final void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	@Override
	public final View createFloatView(int position) {
		// Maps the adapter position to a child index among the visible rows. For example, position
		// 5 with 1 header and first visible position 3 gives child 3. A row scrolled off screen
		// yields null, and no float view is made.
		View v = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
		if (v == null) {
			return null;
		}
		
		// 缓存
		v.setPressed(false);
		v.setDrawingCacheEnabled(true);
		// The cache is copied into a new bitmap so it can be disabled right after without losing
		// the image.
		floatBitmap = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);

		// One ImageView serves every drag; only its bitmap, background and size are refreshed.
		if (floatView == null) {
			floatView = new ImageView(listView.getContext());
		}
		floatView.setBackgroundColor(backgroundColor);
		floatView.setPadding(0, 0, 0, 0);
		floatView.setImageBitmap(floatBitmap);
		floatView.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), v
				.getHeight()));
		return floatView;
	}

	@Override
	public void onDragMove(Point touch) {
		// do nothing
	}

	@Override
	public final void onDestroyFloatView(View floatView) {
		((ImageView) floatView).setImageDrawable(null);

		floatBitmap.recycle();
		floatBitmap = null;
	}
}
