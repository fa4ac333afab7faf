/*
 * Holds three String fields, JBID, JBMC and PY, each stored and returned unchanged; unset fields
 * read null.
 */
package com.lenovo.masses.domain;

public class HealthDisease {
	private String JBID;// 病种ID
	private String JBMC;// 病种名称
	private String PY;// 病种拼写

	public String getJBID() {
		return JBID;
	}

	public void setJBID(String jBID) {
		JBID = jBID;
	}

	public String getJBMC() {
		return JBMC;
	}

	public void setJBMC(String jBMC) {
		JBMC = jBMC;
	}

	public String getPY() {
		return PY;
	}

	public void setPY(String pY) {
		PY = pY;
	}

}
