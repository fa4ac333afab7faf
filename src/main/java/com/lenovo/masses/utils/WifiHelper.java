/*
 * Wraps the system Wi-Fi service so callers can read the access points from its latest scan
 * without having to handle a null list.
 */
package com.lenovo.masses.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取附近 Wifi 的扫描结果
 */
public final class WifiHelper {

	private WifiManager wifiManager;

	public WifiHelper(Context context) {
		// Fetches the service through the application context, so the stored manager is not tied
		// to the context passed in.
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * 最近一次扫描的结果，没有结果时返回空列表
	 */
	public List<ScanResult> getScanResults() {
		List<ScanResult> results = wifiManager.getScanResults();
		return results == null ? new ArrayList<ScanResult>() : results;
	}
}
