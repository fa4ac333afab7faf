package com.lenovo.masses.base;

import android.view.View;

final class OnBackClickListener2 implements View.OnClickListener {
	final BaseActivity activity;

	OnBackClickListener2(BaseActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
