/*
 * Holds one first-aid category: JJFLID and FLMC as Strings and PX as an int.
 */
package com.lenovo.masses.domain;

public class HealthFirstaidMain {

	
	
	private String JJFLID; //急救分类ID   ，
	private String FLMC; //分类名称   ，
	/**
	 * PX is an int here, unlike the String PX fields elsewhere in this package, so it reads 0 when
	 * never set.
	 */
	private int PX;

	public String getJJFLID() {
		return JJFLID;
	}
	public void setJJFLID(String jJFLID) {
		JJFLID = jJFLID;
	}
	public String getFLMC() {
		return FLMC;
	}
	public void setFLMC(String fLMC) {
		FLMC = fLMC;
	}
	public int getPX() {
		return PX;
	}
	public void setPX(int pX) {
		PX = pX;
	}
	
}
