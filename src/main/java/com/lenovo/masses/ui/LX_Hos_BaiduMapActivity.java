/*
 * Shows a map screen with hospital markers, buttons for two hospital sites and icons for three
 * route types. initViews sets up the BaiduMapView, starts location, places the points from
 * getHospitalPoints and centers on the city. initEvents gives each button and route icon its own
 * listener object holding this activity. The map view follows the activity lifecycle through
 * resumeMap, pauseMap and destroyMap.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.view.BaiduMapView;

public class LX_Hos_BaiduMapActivity extends BaseActivity{
	BaiduMapView mBaiduMap;
	Button btnNewHospital;
	Button btnOldHospital;
	private ImageView ivBus;
	private ImageView ivCar;
	private ImageView ivMen;
	Boolean flag = true;
	double x,y;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_daohang_map_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle(getResources().getString(R.string.mBaiduMap));

		mBaiduMap = (BaiduMapView) findViewById(R.id.mBaiduMap);
		// The map is initialized first, and location, markers and centering are all requested
		// after it.
		mBaiduMap.initMap();
		mBaiduMap.startLocation();
		btnNewHospital = (Button) findViewById(R.id.btnNew);
		btnOldHospital = (Button) findViewById(R.id.btnold);
		
		//三种路线类型
		ivBus = (ImageView) findViewById(R.id.ivBus);
		ivCar = (ImageView) findViewById(R.id.ivCar);
		ivMen = (ImageView) findViewById(R.id.ivwalk);

		mBaiduMap.showPoints(BaiduMapView.getHospitalPoints(),R.drawable.ico_baidu_hospital);
		mBaiduMap.centerOnCity(false);
	}

	@Override
	protected void initEvents() {
		btnNewHospital.setOnClickListener(new BaiduMapNewHospitalClickListener(this));
		btnOldHospital.setOnClickListener(new BaiduMapOldHospitalClickListener(this));
		
		ivBus.setOnClickListener(new BaiduMapDFlagClickListener(this));
		ivCar.setOnClickListener(new BaiduMapBFlagClickListener(this));
		ivMen.setOnClickListener(new BaiduMapCFlagClickListener(this));
		
	}

	@Override
	protected void onResume() {
		// Each lifecycle hook calls the map view before the superclass method.
		mBaiduMap.resumeMap();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mBaiduMap.pauseMap();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mBaiduMap.destroyMap();
		super.onDestroy();
	}

}
