/*
 * Orders HealthDisease entries by the first character of their pinyin, with '@' first and '#'
 * last. Passing any other type throws a ClassCastException from the casts.
 */
package com.lenovo.masses.utils;

import com.lenovo.masses.domain.HealthDisease;

import java.util.Comparator;

/**
 * 用于健康常识疾病字典的字母排序
 *
 */
public final class HealthDiseaseComparator implements Comparator {

	@Override
	public final int compare(Object contactA, Object contactB) {
		HealthDisease disease1 = (HealthDisease) contactA;
		HealthDisease disease2 = (HealthDisease) contactB;

		// 按拼音排序
		int nRet=-1;
		// If either pinyin is blank, blank entries sort before non-blank ones; two blanks are equal.
		if(!CommonUtils.isBlank(disease1.getPY()) && !CommonUtils.isBlank(disease2.getPY())) {
			String spy1 = String.valueOf(disease1.getPY().charAt(0));
			String spy2 = String.valueOf(disease2.getPY().charAt(0));
			
			// Only the first character counts, so "ab" and "az" compare equal.
			if (spy1.equals(spy2)) {
				nRet = 0;
			} else if (spy1.equals("@") || spy2.equals("#")) { 
				nRet = -1;
			} else if(spy1.equals("#") || spy2.equals("@")) { 
				nRet = 1;
			} else { 
				// Plain char order, so uppercase precedes lowercase; "B" against "A" returns 1.
				nRet = spy1.compareTo(spy2);
			}
		} else {
			boolean blank1 = CommonUtils.isBlank(disease1.getPY());
			boolean blank2 = CommonUtils.isBlank(disease2.getPY());
			nRet = blank1 == blank2 ? 0 : (blank1 ? -1 : 1);
		}
		return nRet;
	}
}
