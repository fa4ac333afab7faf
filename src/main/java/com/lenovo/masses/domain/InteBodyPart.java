/*
 * Holds one body part as an ID and a name, both Strings set and read directly with no checks.
 */
package com.lenovo.masses.domain;

public class InteBodyPart {

	private String BWID; //部位ID   ，
	private String BWMC; //部位名称   ，

	public String getBWID() {
		return BWID;
	}
	public void setBWID(String bWID) {
		BWID = bWID;
	}
	public String getBWMC() {
		return BWMC;
	}
	public void setBWMC(String bWMC) {
		BWMC = bWMC;
	}
	
}
