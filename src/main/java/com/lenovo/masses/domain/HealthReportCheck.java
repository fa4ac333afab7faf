/*
 * Carries the same five String fields as HealthReport plus a result list of HealthReportCheck, so
 * one instance can hold a list of others of its own type; accessors read and assign directly.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class HealthReportCheck {

	
	
	private String HYDJDID; // 化验单内_id   ，
	private String FL; //一级分类
	private String PYL; //偏移量   ，
	private String PX;
	private String FJD; //检测区域说明   ，
	/**
	 * Stored by reference with no copy or null check, so getResult returns exactly the list last
	 * passed to setResult, or null if it was never set.
	 */
	private List<HealthReportCheck> result;



	public List<HealthReportCheck> getResult() {
		return result;
	}
	public void setResult(List<HealthReportCheck> result) {
		this.result = result;
	}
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
