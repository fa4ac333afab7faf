/*
 * Holds one lab-report section entry as five String fields, HYDJDID, FL, PYL, PX and FJD, each
 * exposed through a direct getter and setter.
 */
package com.lenovo.masses.domain;

public class HealthReport {

	
	
	private String HYDJDID; // 化验单内_id   ，
	private String FL; //一级分类
	/**
	 * PYL is a String, so any numeric use of the offset needs parsing by the caller.
	 */
	private String PYL; //偏移量   ，
	private String PX;
	private String FJD; //检测区域说明 ，

	public String getHYDJDID() {
		return HYDJDID;
	}
	public void setHYDJDID(String hYDJDID) {
		HYDJDID = hYDJDID;
	}
	public String getFL() {
		return FL;
	}
	public void setFL(String fL) {
		FL = fL;
	}
	public String getPYL() {
		return PYL;
	}
	public void setPYL(String pYL) {
		PYL = pYL;
	}
	public String getPX() {
		return PX;
	}
	public void setPX(String pX) {
		PX = pX;
	}
	public String getFJD() {
		return FJD;
	}
	public void setFJD(String fJD) {
		FJD = fJD;
	}
	
	
	
	
	
}
