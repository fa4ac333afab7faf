/*
 * Carries three String fields plus a list of Department, so the same type can be an entry or can
 * hold further entries; accessors store and return values as given.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class Department {
	private String BMID;
	private String PX;
	private String ZKBM;
	private List<Department> result;
	public String getBMID() {
		return BMID;
	}
	public void setBMID(String bMID) {
		BMID = bMID;
	}
	public String getPX() {
		return PX;
	}
	public void setPX(String pX) {
		PX = pX;
	}
	public String getZKBM() {
		return ZKBM;
	}
	public void setZKBM(String zKBM) {
		ZKBM = zKBM;
	}
	public List<Department> getResult() {
		return result;
	}
	public void setResult(List<Department> result) {
		this.result = result;
	}
}
