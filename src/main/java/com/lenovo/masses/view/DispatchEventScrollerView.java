/*
 * A ScrollView that stops intercepting a touch gesture once it moves sideways more than touchSlop
 * pixels from where it went down, so horizontal drags reach its child views.
 */
package com.lenovo.masses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DispatchEventScrollerView extends ScrollView {

	public float touchSlop = 3f;
	public float lastX = 0f;

	public DispatchEventScrollerView(Context context) {
		super(context);

	}

	public DispatchEventScrollerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DispatchEventScrollerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// ACTION_DOWN records the start x. On ACTION_MOVE, a sideways distance above touchSlop
		// (5px against 3) returns false so children keep the gesture; otherwise the ScrollView's
		// own interception runs.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			float delta = Math.abs(ev.getX() - lastX);
			if (delta > touchSlop) {
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

}
