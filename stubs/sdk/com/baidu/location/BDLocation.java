/*
 * Stand-in for the Baidu location SDK's BDLocation: one position fix. A latitude or longitude of
 * Double.MIN_VALUE means no fix, as in the SDK.
 */
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;

	public BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
