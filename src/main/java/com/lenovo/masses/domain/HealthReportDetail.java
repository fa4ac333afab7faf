/*
 * Mutable record for one lab-sheet detail holding seven String fields, from HYDXQID and HYDMC
 * through CKZ and LCYY to HYDJDID, each read and written directly with no checks or defaults.
 */
package com.lenovo.masses.domain;

public class HealthReportDetail {

	
	
	private String HYDXQID; //化验单内_id   ，
	private String HYDMC; //化验单名称  
	private String JS; //检测要求   ，
	private String CKZ; //参考值   ，
	private String LCYY; //临床意义   ，
	private String PX;
	/**
	 * HYDXQID and HYDJDID are separate fields; the class holds both IDs but does not check that
	 * either is set or that they match.
	 */
	private String HYDJDID; //化验单id ID   ，

	public String getHYDXQID() {
		return HYDXQID;
	}
	public void setHYDXQID(String hYDXQID) {
		HYDXQID = hYDXQID;
	}
	public String getHYDMC() {
		return HYDMC;
	}
	public void setHYDMC(String hYDMC) {
		HYDMC = hYDMC;
	}
	public String getJS() {
		return JS;
	}
	public void setJS(String jS) {
		JS = jS;
	}
	public String getCKZ() {
		return CKZ;
	}
	public void setCKZ(String cKZ) {
		CKZ = cKZ;
	}
	public String getLCYY() {
		return LCYY;
	}
	public void setLCYY(String lCYY) {
		LCYY = lCYY;
	}
	public String getPX() {
		return PX;
	}
	public void setPX(String pX) {
		PX = pX;
	}
	public String getHYDJDID() {
		return HYDJDID;
	}
	public void setHYDJDID(String hYDJDID) {
		HYDJDID = hYDJDID;
	}
	
	
	
	
	
}
