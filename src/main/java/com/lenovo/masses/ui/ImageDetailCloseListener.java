/*
 * Finishes the image detail activity when the close view is tapped.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ImageDetailCloseListener implements View.OnClickListener {
	final SpaceImageDetailActivity activity;

	ImageDetailCloseListener(SpaceImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
