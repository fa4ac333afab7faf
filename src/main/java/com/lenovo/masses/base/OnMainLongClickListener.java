/*
 * Long-click listener that opens the main activity through its activity's startCOActivity.
 */
package com.lenovo.masses.base;

import android.view.View;

import com.lenovo.masses.ui.LX_MainActivity;

final class OnMainLongClickListener implements View.OnLongClickListener {
	final BaseActivity activity;

	OnMainLongClickListener(BaseActivity a) {
		activity = a;
	}

	@Override
	public final boolean onLongClick(View v) {
		activity.startCOActivity(LX_MainActivity.class);
		// Returning false reports the long press as not consumed to the Android framework.
		return false;
	}
}
