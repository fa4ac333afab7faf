/*
 * Static screen for vaccination notes: all its text is in the layout, and initViews only shows the
 * titled top bar and hides the bottom bar.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

/**
 * 疫苗接种须知
 * 
 */
public class LX_HealthJKBKYimiaoNotesActivity extends BaseActivity{
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_yimiao_notes_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("疫苗接种须知");
		mBottombar.setVisibility(View.GONE);
	}

	/**
	 * Nothing on this screen takes input, so no listeners are set.
	 */
	@Override
	protected void initEvents() {
		
	}
}
