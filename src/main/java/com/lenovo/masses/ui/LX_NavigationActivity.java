/*
 * Shows the hospital navigation screen: three images and three text views from the layout, each
 * given its own click listener that receives this activity. initEvents uses the fields found in
 * initViews, so it must run after initViews.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

/**
 * 医院导航
 */

public class LX_NavigationActivity extends BaseActivity {
	private ImageView ivMapDaohang;
	
	private ImageView ivFloorDaohang;

	private ImageView ivPeripheryShopDaohang;
	
	private TextView tvWangzhi;

	private TextView tvTelold;
	
	private TextView tvTelnew;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_daohang_yydh);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("医院导航");
		mBottombar.setVisibility(View.GONE);
		ivMapDaohang = (ImageView) findViewById(R.id.mapdaohang);
		ivFloorDaohang = (ImageView) findViewById(R.id.floordaohang);
		ivPeripheryShopDaohang = (ImageView) findViewById(R.id.shopdaohang);
		tvWangzhi = (TextView) findViewById(R.id.wangzhi);
		tvTelold = (TextView) findViewById(R.id.telold);
		tvTelnew = (TextView) findViewById(R.id.telnew);
		
		
	}

	@Override
	protected void initEvents() {
		
		tvWangzhi.setOnClickListener(new NavigationWebsiteClickListener(this));
		
		// The two phone text views use different listener classes, one per number.
		tvTelold.setOnClickListener(new NavigationDialClickListener(this));
		
		tvTelnew.setOnClickListener(new SecondDialClickListener(this));
		
		ivMapDaohang.setOnClickListener(new OpenBaiduMapClickListener(this));
		
		ivFloorDaohang.setOnClickListener(new OpenFloorMapClickListener(this));
		
		ivPeripheryShopDaohang.setOnClickListener(new OpenShopMapClickListener(this));
		
	}

	


}
