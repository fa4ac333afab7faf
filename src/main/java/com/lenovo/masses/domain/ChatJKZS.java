/*
 * Holds five string values for one entry, ZSBH through ZTBZ, each with a getter and setter and no
 * default, so all read null until set.
 */
package com.lenovo.masses.domain;

public class ChatJKZS {
	private String ZSBH;

	public String getZSBH() {
		return this.ZSBH;
	}

	public void setZSBH(String value) {
		this.ZSBH = value;
	}

	private String ZT;

	public String getZT() {
		return this.ZT;
	}

	public void setZT(String value) {
		this.ZT = value;
	}

	private String NR;

	public String getNR() {
		return this.NR;
	}

	public void setNR(String value) {
		this.NR = value;
	}

	private String JLSJ;

	public String getJLSJ() {
		return this.JLSJ;
	}

	public void setJLSJ(String value) {
		this.JLSJ = value;
	}

	/**
	 * ZTBZ sits beside ZT as a separate string, and nothing here keeps the two consistent.
	 */
	private String ZTBZ;

	public String getZTBZ() {
		return this.ZTBZ;
	}

	public void setZTBZ(String value) {
		this.ZTBZ = value;
	}
}
