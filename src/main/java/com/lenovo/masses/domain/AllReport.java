/*
 * Holds seven string values for one entry, from BGBS to JYMC, each with a matching getter and
 * setter that store and return the reference unchanged. No field has a default, so all read null
 * until set.
 */
package com.lenovo.masses.domain;

public class AllReport {
	private String BGBS;

	public String getBGBS() {
		return this.BGBS;
	}

	public void setBGBS(String value) {
		this.BGBS = value;
	}

	private String BRBH;

	public String getBRBH() {
		return this.BRBH;
	}

	public void setBRBH(String value) {
		this.BRBH = value;
	}

	private String BRXM;

	public String getBRXM() {
		return this.BRXM;
	}

	public void setBRXM(String value) {
		this.BRXM = value;
	}

	private String BGSJ;

	public String getBGSJ() {
		return this.BGSJ;
	}

	public void setBGSJ(String value) {
		this.BGSJ = value;
	}

	private String JCLX;

	public String getJCLX() {
		return this.JCLX;
	}

	public void setJCLX(String value) {
		this.JCLX = value;
	}
	
	/**
	 * JCLX1 is a separate field from JCLX; setting one never changes the other.
	 */
	private String JCLX1;

	public String getJCLX1() {
		return this.JCLX1;
	}

	public void setJCLX1(String value) {
		this.JCLX1 = value;
	}
	
	private String JYMC;

	public String getJYMC() {
		return this.JYMC;
	}

	public void setJYMC(String value) {
		this.JYMC = value;
	}
}
