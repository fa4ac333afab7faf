/*
 * Click listener that opens a BroadSideDialog on each click.
 */
package com.lenovo.masses.base;

import android.view.View;

import com.lenovo.masses.view.BroadSideDialog;

final class OnBroadSideClickListener implements View.OnClickListener {
	final BaseActivity activity;

	OnBroadSideClickListener(BaseActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		// A new dialog object is built per click, so nothing carries over between clicks.
		new BroadSideDialog().show();
	}
}
