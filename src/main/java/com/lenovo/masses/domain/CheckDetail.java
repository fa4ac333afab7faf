/*
 * Holds one detail's strings, from XM through YZSJ, together with an xmList of nested CheckItem
 * entries (each with XMMC and SL) and a result field of the same type. Because of that field, one
 * instance can wrap another. Every field starts null, and getters and setters store and return
 * references unchanged.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class CheckDetail {
	private String XM;

	public String getXM() {
		return this.XM;
	}

	public void setXM(String value) {
		this.XM = value;
	}

	private String XB;

	public String getXB() {
		return this.XB;
	}

	public void setXB(String value) {
		this.XB = value;
	}

	private String CSRQ;

	public String getCSRQ() {
		return this.CSRQ;
	}

	public void setCSRQ(String value) {
		this.CSRQ = value;
	}

	private String ZYH;

	public String getZYH() {
		return this.ZYH;
	}

	public void setZYH(String value) {
		this.ZYH = value;
	}

	private String LXDH;

	public String getLXDH() {
		return this.LXDH;
	}

	public void setLXDH(String value) {
		this.LXDH = value;
	}

	private String LXDZ;

	public String getLXDZ() {
		return this.LXDZ;
	}

	public void setLXDZ(String value) {
		this.LXDZ = value;
	}

	private String JCMD;

	public String getJCMD() {
		return this.JCMD;
	}

	public void setJCMD(String value) {
		this.JCMD = value;
	}

	private String LCZD;

	public String getLCZD() {
		return this.LCZD;
	}

	public void setLCZD(String value) {
		this.LCZD = value;
	}

	private String BS;

	public String getBS() {
		return this.BS;
	}

	public void setBS(String value) {
		this.BS = value;
	}

	/**
	 * TJ and HYTJ are independent strings; setting one does not touch the other.
	 */
	private String TJ;

	public String getTJ() {
		return this.TJ;
	}

	public void setTJ(String value) {
		this.TJ = value;
	}

	private String HYTJ;

	public String getHYTJ() {
		return this.HYTJ;
	}

	public void setHYTJ(String value) {
		this.HYTJ = value;
	}

	/**
	 * result holds a single CheckDetail rather than a list, so a wrapped detail is reached through
	 * one getResult call per level.
	 */
	private CheckDetail result;

	public CheckDetail getResult() {
		return this.result;
	}

	public void setResult(CheckDetail value) {
		this.result = value;
	}

	/**
	 * CheckItem is a non-static inner class, so constructing one directly needs an enclosing
	 * CheckDetail instance, as in outer.new CheckItem().
	 */
	public class CheckItem {
		private String XMMC;

		public String getXMMC() {
			return this.XMMC;
		}

		public void setXMMC(String value) {
			this.XMMC = value;
		}

		/**
		 * SL is text, so a count arrives unparsed and an unset item reads null rather than 0.
		 */
		private String SL;

		public String getSL() {
			return this.SL;
		}

		public void setSL(String value) {
			this.SL = value;
		}
	}

	/**
	 * The list is kept by reference and is null until setXmList is called, so callers iterating it
	 * must check for null first.
	 */
	private List<CheckItem> xmList;

	public List<CheckItem> getXmList() {
		return this.xmList;
	}

	public void setXmList(List<CheckItem> value) {
		this.xmList = value;
	}

	private String YZYSXM;

	public String getYZYSXM() {
		return this.YZYSXM;
	}

	public void setYZYSXM(String value) {
		this.YZYSXM = value;
	}
	
	private String YZSJ;

	public String getYZSJ() {
		return this.YZSJ;
	}

	public void setYZSJ(String value) {
		this.YZSJ = value;
	}
	

}
