/*
 * Shows a map of the hospital's surroundings in a BaiduMapView. Hospital points with the hospital
 * icon are drawn on start, and the map is centred on the city. Image buttons for pharmacy, hotel,
 * bank and gas station, plus two hospital buttons, each get their own listener built with this
 * activity. The map's lifecycle follows the activity's resume, pause and destroy callbacks.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.view.BaiduMapView;

/**
 * 
 * 模块名称: 医院导航-周边地图
 * 
 */
public class LX_Hos_ShopMapActivity extends BaseActivity {
	Boolean flag = true;
	Button btnNewHospital;
	Button btnOldHospital;

	private ImageView ivdrugStore, ivwineShop, ivbank, ivgasStation;

	BaiduMapView mPeripheryMap;
	

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_daohang_peripheryshop_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle(getResources().getString(R.string.mPeripheryMap));

		ivdrugStore = (ImageView) findViewById(R.id.drugStore);
		ivwineShop = (ImageView) findViewById(R.id.wineShop);
		ivbank = (ImageView) findViewById(R.id.bank);
		ivgasStation = (ImageView) findViewById(R.id.gasStation);
		btnNewHospital = (Button) findViewById(R.id.btnNew);
		btnOldHospital = (Button) findViewById(R.id.btnold);
		
		
		//地图配置
		mPeripheryMap = (BaiduMapView) findViewById(R.id.mBaiduMap);
		// Map setup runs in this order: init, start location, draw hospital points, then centre.
		// showPoints takes its points from the view's own getHospitalPoints().
		mPeripheryMap.initMap();
		mPeripheryMap.startLocation();
		mPeripheryMap.showPoints(mPeripheryMap.getHospitalPoints(), R.drawable.ico_baidu_hospital);
		mPeripheryMap.centerOnCity(false);
	}

	@Override
	protected void initEvents() {
		btnNewHospital.setOnClickListener(new ShopMapNewHospitalClickListener(this));
		btnOldHospital.setOnClickListener(new ShopMapOldHospitalClickListener(this));
		ivdrugStore.setOnClickListener(new ShopMapPharmacyClickListener(this)); // 药店
		ivwineShop.setOnClickListener(new ShopMapHotelClickListener(this));// 酒店
		ivbank.setOnClickListener(new ShopMapBankClickListener(this));
		ivgasStation.setOnClickListener(new ShopMapGasStationClickListener(this));// 加油站

	}

	@Override
	protected void onResume() {
		// Each lifecycle override forwards to the map before calling the superclass method.
		mPeripheryMap.resumeMap();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		mPeripheryMap.pauseMap();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		mPeripheryMap.destroyMap();
		super.onDestroy();
	}

	

}
