/*
 * Shows a static statement page with a titled top bar and no bottom bar; initEvents attaches
 * nothing.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

/**
 * 声明
 */
public class LX_DeclareActivity  extends BaseActivity{

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_declareexamplectivity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("声明");
		mBottombar.setVisibility(View.GONE);
	}

	@Override
	protected void initEvents() {
		
	}

}
