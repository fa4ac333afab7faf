/*
 * Holds eleven String fields of one detail record, each with a plain getter and setter that store
 * and return the value unchanged.
 */
package com.lenovo.masses.domain;

public class DiseaseDetail {
	
	/**
	 * JBID is a String here, as in Disease and HealthDisease, so keys from these classes are
	 * compared with equals rather than ==.
	 */
	private String JBID;// 主键
	private String JBMC;// 中文名称
	private String SSKSID;// 所属科室ID
	private String GS;// 概述
	/**
	 * BYMS, YF and BFZ carry no note; like the other fields, they read null until set and accept
	 * any text, including an empty string.
	 */
	private String BYMS;
	private String ZZMS;// 症状描述
	private String JC;// 检查
	private String ZDJB;// 诊断及鉴别诊断
	private String YF;
	private String BFZ;
	private String ZL;//治疗
	public String getJBID() {
		return JBID;
	}
	public void setJBID(String jBID) {
		JBID = jBID;
	}
	public String getJBMC() {
		return JBMC;
	}
	public void setJBMC(String jBMC) {
		JBMC = jBMC;
	}
	public String getSSKSID() {
		return SSKSID;
	}
	public void setSSKSID(String sSKSID) {
		SSKSID = sSKSID;
	}
	public String getGS() {
		return GS;
	}
	public void setGS(String gS) {
		GS = gS;
	}
	public String getBYMS() {
		return BYMS;
	}
	public void setBYMS(String bYMS) {
		BYMS = bYMS;
	}
	public String getZZMS() {
		return ZZMS;
	}
	public void setZZMS(String zZMS) {
		ZZMS = zZMS;
	}
	public String getJC() {
		return JC;
	}
	public void setJC(String jC) {
		JC = jC;
	}
	public String getZDJB() {
		return ZDJB;
	}
	public void setZDJB(String zDJB) {
		ZDJB = zDJB;
	}
	public String getYF() {
		return YF;
	}
	public void setYF(String yF) {
		YF = yF;
	}
	public String getBFZ() {
		return BFZ;
	}
	public void setBFZ(String bFZ) {
		BFZ = bFZ;
	}
	public String getZL() {
		return ZL;
	}
	public void setZL(String zL) {
		ZL = zL;
	}
	
	
}
