/*
 * Holds eleven String fields for one record, BRXB through ZT, each read and written through a
 * direct getter and setter with no checks or defaults, so any field left unset reads as null.
 */
package com.lenovo.masses.domain;

public class InHospital {
	
	private String BRXB;
	
	private String BQID;
	private String BQMC;
	private String RZZKID;
	private String RZZKMC;
	private String CWH;
	private String SQYSYHID;
	private String SQYSYHXM;
	private String BRXM;
	/**
	 * ZTBZ and ZT are independent fields; setting one leaves the other unchanged.
	 */
	private String ZTBZ;
	/*1：预约中 */
	/*2：预约已确认 */
	/*3：已入住*/
	private String ZT;
	

	public String getBRXM() {
		return BRXM;
	}
	public void setBRXM(String bRXM) {
		BRXM = bRXM;
	}
	public String getBRXB() {
		return BRXB;
	}
	public void setBRXB(String bRXB) {
		BRXB = bRXB;
	}
	public String getBQID() {
		return BQID;
	}
	public void setBQID(String bQID) {
		BQID = bQID;
	}
	public String getBQMC() {
		return BQMC;
	}
	public void setBQMC(String bQMC) {
		BQMC = bQMC;
	}
	public String getRZZKID() {
		return RZZKID;
	}
	public void setRZZKID(String rZZKID) {
		RZZKID = rZZKID;
	}
	public String getRZZKMC() {
		return RZZKMC;
	}
	public void setRZZKMC(String rZZKMC) {
		RZZKMC = rZZKMC;
	}
	public String getCWH() {
		return CWH;
	}
	public void setCWH(String cWH) {
		CWH = cWH;
	}
	public String getSQYSYHID() {
		return SQYSYHID;
	}
	public void setSQYSYHID(String sQYSYHID) {
		SQYSYHID = sQYSYHID;
	}
	public String getSQYSYHXM() {
		return SQYSYHXM;
	}
	public void setSQYSYHXM(String sQYSYHXM) {
		SQYSYHXM = sQYSYHXM;
	}
	public String getZTBZ() {
		return ZTBZ;
	}
	public void setZTBZ(String zTBZ) {
		ZTBZ = zTBZ;
	}
	public String getZT() {
		return ZT;
	}
	public void setZT(String zT) {
		ZT = zT;
	}
	
	
}
