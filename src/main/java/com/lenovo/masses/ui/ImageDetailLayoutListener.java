/*
 * Sizes the zoomable image view once layout is known, subtracting the visible frame's top inset
 * from the given height.
 */
package com.lenovo.masses.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

final class ImageDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final float imageHeight;
	private final float imageWidth;
	final SpaceImageDetailActivity activity;

	ImageDetailLayoutListener(SpaceImageDetailActivity activity,
			float imageHeight, float imageWidth) {
		this.activity = activity;
		this.imageHeight = imageHeight;
		this.imageWidth = imageWidth;
	}

	@Override
	public final void onGlobalLayout() {
		// A state_height of 0 means the inset is not measured yet; the block runs again on later
		// layouts only while the recorded top stays 0.
		if (activity.state_height == 0) {
			Rect rect = new Rect();
			activity.getWindow().getDecorView()
					.getWindowVisibleDisplayFrame(rect);
			activity.state_height = rect.top;
			// Example: imageHeight 1920.0 and a top of 72 give a screen height of 1848, and the
			// width is passed on truncated to int.
			activity.imageView
					.setScreenHeight((int) imageHeight - activity.state_height);
			activity.imageView.setScreenWidth((int) imageWidth);
		}
	}
}
