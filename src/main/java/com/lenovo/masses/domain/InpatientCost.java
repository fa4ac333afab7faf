/*
 * Holds one charge line as ten lower-case String fields, each with a direct getter and setter;
 * nothing is parsed, so every value, numeric-looking or not, stays as text.
 */
package com.lenovo.masses.domain;

public class InpatientCost {

	private String mc; // 名称
	private String dj; // 单价
	private String sl; // 数量
	private String dw; // 单位
	/**
	 * kzjb accepts any string; the 1 and 2 codes noted beside it are not enforced.
	 */
	private String kzjb; // 科子级别（1->科 2->子）
	/**
	 * sfsj is stored as text with no parsing or format check.
	 */
	private String sfsj; // 收费时间
	private String bqid; // 病区ID
	private String sfryid;// 收费人员ID
	/**
	 * sfyq is a String, not a boolean, so callers must agree on which strings mean yes and which
	 * mean no.
	 */
	private String sfyq;// 是否医嘱
	private String fylx; // 费用类型

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getDj() {
		return dj;
	}

	public void setDj(String dj) {
		this.dj = dj;
	}

	public String getSl() {
		return sl;
	}

	public void setSl(String sl) {
		this.sl = sl;
	}

	public String getDw() {
		return dw;
	}

	public void setDw(String dw) {
		this.dw = dw;
	}

	public String getKzjb() {
		return kzjb;
	}

	public void setKzjb(String kzjb) {
		this.kzjb = kzjb;
	}

	public String getSfsj() {
		return sfsj;
	}

	public void setSfsj(String sfsj) {
		this.sfsj = sfsj;
	}

	public String getBqid() {
		return bqid;
	}

	public void setBqid(String bqid) {
		this.bqid = bqid;
	}

	public String getSfryid() {
		return sfryid;
	}

	public void setSfryid(String sfryid) {
		this.sfryid = sfryid;
	}

	public String getSfyq() {
		return sfyq;
	}

	public void setSfyq(String sfyq) {
		this.sfyq = sfyq;
	}

	public String getFylx() {
		return fylx;
	}

	public void setFylx(String fylx) {
		this.fylx = fylx;
	}

}
