/*
 * Holds two String fields, BQID and BQMC, with plain accessors; both read null until set.
 */
package com.lenovo.masses.domain;

public class Endemic {
	private String BQID;
	private String BQMC;

	public String getBQMC() {
		return BQMC;
	}

	public void setBQMC(String bQMC) {
		BQMC = bQMC;
	}

	public String getBQID() {
		return BQID;
	}

	public void setBQID(String bQID) {
		BQID = bQID;
	}
}
