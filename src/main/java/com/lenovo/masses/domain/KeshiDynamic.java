/*
 * Holds two Strings, DM and MC, each read and written through a direct getter and setter.
 */
package com.lenovo.masses.domain;

public class KeshiDynamic {
	
	
	private String DM; //代码   ，
	private String MC; //名称   

	public String getDM() {
		return DM;
	}
	public void setDM(String dM) {
		DM = dM;
	}
	public String getMC() {
		return MC;
	}
	public void setMC(String mC) {
		MC = mC;
	}
	
}
