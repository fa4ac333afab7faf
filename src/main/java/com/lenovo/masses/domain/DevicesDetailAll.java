/*
 * Bundles a list of DevicesUserDetail rows with a list of DataStandard entries; the two lists are
 * set separately, and nothing links their sizes or items.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class DevicesDetailAll {
	private List<DevicesUserDetail> Data;
	private List<DataStandard> Unit;
	public List<DevicesUserDetail> getData() {
		return Data;
	}
	public void setData(List<DevicesUserDetail> data) {
		Data = data;
	}
	public List<DataStandard> getUnit() {
		return Unit;
	}
	public void setUnit(List<DataStandard> unit) {
		Unit = unit;
	}
	
}
