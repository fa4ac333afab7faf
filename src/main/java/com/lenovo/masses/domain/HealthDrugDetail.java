/*
 * Plain mutable holder for one drug's detail record: nine String fields, each read and written
 * through a direct getter and setter with no validation, defaults or copying, so a field left
 * unset reads as null.
 */
package com.lenovo.masses.domain;

public class HealthDrugDetail {
	private String YWID;//药物ID
	private String YM; //药物通用名   ，
	/**
	 * YWLX is a String, so the type codes 1, 2 and 3 noted beside it are not checked here; any
	 * other string, or null, is stored as given.
	 */
	private String YWLX; //药物类型：1中成药、2化学药物、3中草药   ，
	private String YWCF; //药物成分   ，
	private String JL; //剂量   ，
	private String SYZ; //适用证   ，
	private String JJ; //禁忌   ，
	private String  ZYSX; //注意事项   ，
	private String  BLFY; //不良反应   
	
	
	public String getYWID() {
		return YWID;
	}
	public void setYWID(String yWID) {
		YWID = yWID;
	}
	public String getYM() {
		return YM;
	}
	public void setYM(String yM) {
		YM = yM;
	}
	public String getYWLX() {
		return YWLX;
	}
	public void setYWLX(String yWLX) {
		YWLX = yWLX;
	}
	public String getYWCF() {
		return YWCF;
	}
	public void setYWCF(String yWCF) {
		YWCF = yWCF;
	}
	public String getJL() {
		return JL;
	}
	public void setJL(String jL) {
		JL = jL;
	}
	public String getSYZ() {
		return SYZ;
	}
	public void setSYZ(String sYZ) {
		SYZ = sYZ;
	}
	public String getJJ() {
		return JJ;
	}
	public void setJJ(String jJ) {
		JJ = jJ;
	}
	public String getZYSX() {
		return ZYSX;
	}
	public void setZYSX(String zYSX) {
		ZYSX = zYSX;
	}
	public String getBLFY() {
		return BLFY;
	}
	public void setBLFY(String bLFY) {
		BLFY = bLFY;
	}   

	
}
