/*
 * Holds two String fields, YWID and FL, each read and written through a direct getter and setter
 * with no checks.
 */
package com.lenovo.masses.domain;

public class HealthDrugSecondClass {

	
	
	private String YWID; //药物ID   ，
	private String FL; //分类   ，

	public String getYWID() {
		return YWID;
	}
	public void setYWID(String yWID) {
		YWID = yWID;
	}
	public String getFL() {
		return FL;
	}
	public void setFL(String fL) {
		FL = fL;
	}
	
	
}
