/*
 * Callback whose completion ignores all passed arguments and finishes the image detail activity.
 */
package com.lenovo.masses.ui;

import com.lenovo.masses.domain.CallBack;

final class ImageDetailCallBack implements CallBack {
	final SpaceImageDetailActivity activity;

	ImageDetailCallBack(SpaceImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void complete(Object... objArray) {
		activity.finish();
	}
}
