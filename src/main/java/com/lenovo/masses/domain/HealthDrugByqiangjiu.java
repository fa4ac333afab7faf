/*
 * Carries only YWID and YM, the same two String fields that an entry of HealthDrug has, without
 * paging or a result list.
 */
package com.lenovo.masses.domain;

public class HealthDrugByqiangjiu {
	private String YWID;
	private String YM;

	public String getYWID() {
		return YWID;
	}

	public void setYWID(String yWID) {
		YWID = yWID;
	}

	public String getYM() {
		return YM;
	}

	public void setYM(String yM) {
		YM = yM;
	}
}
