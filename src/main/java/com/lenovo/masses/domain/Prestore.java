/*
 * Holds six string fields behind plain getters and setters with no parsing or validation; values
 * are stored exactly as given and read null until set.
 */
package com.lenovo.masses.domain;

public class Prestore {

	private String ZYID;
	private String ZYH;
	private String BRBH;
	/**
	 * This field and the two ...SJ fields after it are plain Strings, so any format check on them
	 * has to happen in callers.
	 */
	private String CWRYSJ;
	private String BQRYSJ;
	private String BQCYSJ;

	public String getZYID() {
		return ZYID;
	}

	public void setZYID(String zYID) {
		ZYID = zYID;
	}

	public String getZYH() {
		return ZYH;
	}

	public void setZYH(String zYH) {
		ZYH = zYH;
	}

	public String getBRBH() {
		return BRBH;
	}

	public void setBRBH(String bRBH) {
		BRBH = bRBH;
	}

	public String getCWRYSJ() {
		return CWRYSJ;
	}

	public void setCWRYSJ(String cWRYSJ) {
		CWRYSJ = cWRYSJ;
	}

	public String getBQRYSJ() {
		return BQRYSJ;
	}

	public void setBQRYSJ(String bQRYSJ) {
		BQRYSJ = bQRYSJ;
	}

	public String getBQCYSJ() {
		return BQCYSJ;
	}

	public void setBQCYSJ(String bQCYSJ) {
		BQCYSJ = bQCYSJ;
	}

}
