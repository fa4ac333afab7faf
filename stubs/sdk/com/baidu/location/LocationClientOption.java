/*
 * Stand-in for the Baidu location SDK's LocationClientOption: the settings a LocationClient reads.
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	// Kept as given; the stand-in passes coordinates on as the device reports them
	String coorType;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
