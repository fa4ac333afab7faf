package com.lenovo.masses.base;

import android.view.View;

import com.lenovo.masses.view.BroadSideDialog;

final class OnBroadSideClickListener2 implements View.OnClickListener {
	final BaseActivity activity;

	OnBroadSideClickListener2(BaseActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		new BroadSideDialog().show();
	}
}
