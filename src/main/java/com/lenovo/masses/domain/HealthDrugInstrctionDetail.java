/*
 * Mutable record for one section of a drug instruction, keyed by YYXZID; five String fields with
 * direct getters and setters and no checks.
 */
package com.lenovo.masses.domain;

public class HealthDrugInstrctionDetail {
	

	private String YYXZID; //药物ID   ，
	/**
	 * LX is a String, so the section codes 1 to 4 listed beside it are not enforced here; any
	 * value is stored as given.
	 */
	private String LX; // 1:药用植物名；2:功用；3：用法用量；4：使用注意 ，
	private String BT; // 标题 ，
	private String CJSJ; // 创建时间   ，
	private String NR; // 内容   ，


	public String getYYXZID() {
		return YYXZID;
	}
	public void setYYXZID(String yYXZID) {
		YYXZID = yYXZID;
	}
	public String getLX() {
		return LX;
	}
	public void setLX(String lX) {
		LX = lX;
	}
	public String getBT() {
		return BT;
	}
	public void setBT(String bT) {
		BT = bT;
	}
	public String getCJSJ() {
		return CJSJ;
	}
	public void setCJSJ(String cJSJ) {
		CJSJ = cJSJ;
	}
	public String getNR() {
		return NR;
	}
	public void setNR(String nR) {
		NR = nR;
	}

	
}
