/*
 * Sorts DevicesUserDetail entries by their CLSJ strings in descending order, because compare
 * returns time2.compareTo(time1). For CLSJ values "B" and "A", the entry with "B" comes first.
 */
package com.lenovo.masses.ui;

import com.lenovo.masses.domain.DevicesUserDetail;

import java.util.Comparator;

/*.设备测量时间排序.*/
final class FamilyHealthDeviceTimeComparator implements Comparator {
	/*.self instance.*/
	final LX_FamilyHealthActivity familyHealthActivity;

	FamilyHealthDeviceTimeComparator(LX_FamilyHealthActivity familyHealthActivity) {
		/*.self instance.*/
		this.familyHealthActivity = familyHealthActivity;
	}
	/**
	 * Compares plain strings, not parsed times.
	 */
	public final int compare(Object o1, Object o2) {
		/*.获取一级测量时间.*/
		String time1 = ((DevicesUserDetail) o1).getCLSJ();
		/*.获取二级测量时间.*/
		String time2 = ((DevicesUserDetail) o2).getCLSJ();
		/*.比较测量时间并返回.*/
		return time2.compareTo(time1);
	}
}
