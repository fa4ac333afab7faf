/*
 * Holds one vaccine search result as two Strings, YMID and YMMC, with direct getters and setters
 * and no validation.
 */
package com.lenovo.masses.domain;

public class HealthYimiaoSearch {

	
	
	private String YMID; //疫苗ID   ，
	private String YMMC; //疫苗名称   ，

	public String getYMID() {
		return YMID;
	}
	public void setYMID(String yMID) {
		YMID = yMID;
	}
	public String getYMMC() {
		return YMMC;
	}
	public void setYMMC(String yMMC) {
		YMMC = yMMC;
	}
	
	
	
}
