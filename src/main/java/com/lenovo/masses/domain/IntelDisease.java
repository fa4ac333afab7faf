/*
 * Holds one disease entry: JBMC, JBID and JXJZ, all Strings with direct getters and setters and no
 * validation, so unset fields read as null.
 */
package com.lenovo.masses.domain;

public class IntelDisease {
	
	private String JBMC; //疾病名称   ，
	private String JBID; //疾病id   ，
	private String JXJZ; //就诊科室   ，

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
	public String getJXJZ() {
		return JXJZ;
	}
	public void setJXJZ(String jXJZ) {
		JXJZ = jXJZ;
	}
	
	
}
