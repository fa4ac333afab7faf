/*
 * Carries eight string values, FKID through REPLYNAME, as a mutable holder with one getter and
 * setter per field and no checks or defaults. Every field reads null until its setter runs.
 */
package com.lenovo.masses.domain;

public class Advice {
	private String FKID;

	public String getFKID() {
		return this.FKID;
	}

	public void setFKID(String value) {
		this.FKID = value;
	}

	/**
	 * KH and LXFS are stored as given; no format or length is checked here.
	 */
	private String KH;

	public String getKH() {
		return this.KH;
	}

	public void setKH(String value) {
		this.KH = value;
	}
	
	private String LXFS;

	public String getLXFS() {
		return this.LXFS;
	}

	public void setLXFS(String value) {
		this.LXFS = value;
	}

	private String FKNR;

	public String getFKNR() {
		return this.FKNR;
	}

	public void setFKNR(String value) {
		this.FKNR = value;
	}

	private String FKSJ;

	public String getFKSJ() {
		return this.FKSJ;
	}

	public void setFKSJ(String value) {
		this.FKSJ = value;
	}
	
	/**
	 * REPLY, REPLYSJ and REPLYNAME are independent of FKNR and FKSJ and stay null until set, so a
	 * reader must handle an instance where only the first group is filled.
	 */
	private String REPLY;

	public String getREPLY() {
		return this.REPLY;
	}

	public void setREPLY(String value) {
		this.REPLY = value;
	}
	
	private String REPLYSJ;

	public String getREPLYSJ() {
		return this.REPLYSJ;
	}

	public void setREPLYSJ(String value) {
		this.REPLYSJ = value;
	}
	
	private String REPLYNAME;

	public String getREPLYNAME() {
		return this.REPLYNAME;
	}

	public void setREPLYNAME(String value) {
		this.REPLYNAME = value;
	}
}
