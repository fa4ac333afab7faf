/*
 * Click listener that finishes its activity on any click.
 */
package com.lenovo.masses.base;

import android.view.View;

final class OnBackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	OnBackClickListener(BaseActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
