/*
 * Holds three string fields behind plain getters and setters, with no validation or defaults, so
 * unset values stay null.
 */
package com.lenovo.masses.domain;

public class MyDoctor {

	private String RYKID;
	private String XM;
	private String XZKMC;

	public String getRYKID() {
		return RYKID;
	}

	public void setRYKID(String rYKID) {
		RYKID = rYKID;
	}

	public String getXM() {
		return XM;
	}

	public void setXM(String xM) {
		XM = xM;
	}

	public String getXZKMC() {
		return XZKMC;
	}

	public void setXZKMC(String xZKMC) {
		XZKMC = xZKMC;
	}

}
