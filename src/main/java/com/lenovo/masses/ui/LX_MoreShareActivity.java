/*
 * Shows a static app sharing page with a top bar and no bottom bar.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

public class LX_MoreShareActivity extends BaseActivity {
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_more_share_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitleText("软件分享");
		mBottombar.setVisibility(View.GONE);
	}
	
	@Override
	protected void initEvents() {
	}
}
