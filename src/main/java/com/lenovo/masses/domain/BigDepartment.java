/*
 * Holds DM, PX and MC strings plus a list of further BigDepartment objects, so one instance can
 * serve as a container whose result list carries entries of the same type.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class BigDepartment {
	private String DM;

	public String getDM() {
		return this.DM;
	}

	public void setDM(String value) {
		this.DM = value;
	}

	private String PX;

	public String getPX() {
		return this.PX;
	}

	public void setPX(String value) {
		this.PX = value;
	}

	private String MC;

	public String getMC() {
		return this.MC;
	}

	public void setMC(String value) {
		this.MC = value;
	}

	/**
	 * The list reference is stored as given, without a copy, and is null until setResult is
	 * called.
	 */
	private List<BigDepartment> result;
	
	public List<BigDepartment> getResult() {
		return this.result;
	}

	public void setResult(List<BigDepartment> result) {
		this.result = result;
	}

}
