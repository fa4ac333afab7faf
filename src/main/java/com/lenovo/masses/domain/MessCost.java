/*
 * Holds five string values read and written only through plain getters and setters; no field is
 * checked, converted or given a default, so each stays null until its setter runs.
 */
package com.lenovo.masses.domain;

public class MessCost {

	private String JYLX;
	private String DJ;
	private String SL;
	private String CZSJ;
	private String YQ;

	public String getJYLX() {
		return JYLX;
	}

	public void setJYLX(String jYLX) {
		JYLX = jYLX;
	}

	public String getDJ() {
		return DJ;
	}

	public void setDJ(String dJ) {
		DJ = dJ;
	}

	public String getSL() {
		return SL;
	}

	public void setSL(String sL) {
		SL = sL;
	}

	public String getCZSJ() {
		return CZSJ;
	}

	public void setCZSJ(String cZSJ) {
		CZSJ = cZSJ;
	}

	public String getYQ() {
		return YQ;
	}

	public void setYQ(String yQ) {
		YQ = yQ;
	}

}
