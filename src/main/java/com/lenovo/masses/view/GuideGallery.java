/*
 * A Gallery whose fling moves exactly one item: the fling's momentum is dropped and the gesture
 * direction becomes a single left or right D-pad key press.
 */
package com.lenovo.masses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 自定义Gallery，使屏幕不在有惯性的来回拖动
 */
public class GuideGallery extends Gallery {

	public GuideGallery(Context context) {
		super(context);
	}

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GuideGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 作用： 按住图片左右拖动时，刷新图片
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		int keyCode;
		// A finger moving rightward (e2 x greater than e1 x) brings in the item on the left, so it
		// maps to KEYCODE_DPAD_LEFT.
		boolean isScrollingLeft = e2.getX() > e1.getX();

		
		keyCode = isScrollingLeft ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT;
		this.onKeyDown(keyCode, null);
		
		// The fling velocities are never read, and returning false reports the fling as not
		// consumed.
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

}
