/*
 * Holds one recent vaccine record: YMID, YMMC and DATE, all as Strings with direct accessors.
 */
package com.lenovo.masses.domain;

public class HealthYimiaoRecent {

	private String YMID; //疫苗ID   ，
	private String YMMC; //疫苗名称   ，
	/**
	 * DATE is kept as text in whatever format it arrives; it is not parsed or checked.
	 */
	private String DATE; //注射日期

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
	public String getDATE() {
		return DATE;
	}
	public void setDATE(String dATE) {
		DATE = dATE;
	}
	
}
