/*
 * Holds two String fields, CYYWID and CYYWFL, each read and written directly with no checks.
 */
package com.lenovo.masses.domain;

public class HealthDrugClass {
	private String CYYWID;
	private String CYYWFL;
	
	public String getCYYWID() {
		return CYYWID;
	}
	public void setCYYWID(String cYYWID) {
		CYYWID = cYYWID;
	}
	public String getCYYWFL() {
		return CYYWFL;
	}
	public void setCYYWFL(String cYYWFL) {
		CYYWFL = cYYWFL;
	}
	
}
