/*
 * Mutable record mixing six String fields, two int fields (YHGT, YHPB) and a long YSYHID, each
 * read and written through a direct getter and setter with no checks.
 */
package com.lenovo.masses.domain;

public class HealthSpecial {

	private String ID; //ID
	private String XM;	

	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getXM() {
		return XM;
	}
	public void setXM(String xM) {
		XM = xM;
	}
	
	private String XB;	
	private String JSNR;	
	private String ZW;	
	private String URL;	
	/**
	 * YHGT and YHPB are ints and YSYHID is a long, so each reads 0 rather than null when never
	 * set, and a caller cannot tell an unset value from a real 0.
	 */
	private int YHGT;	
	private int YHPB;	
	private long YSYHID;
	
	public String getXB() {
		return XB;
	}
	public void setXB(String xB) {
		XB = xB;
	}
	public String getJSNR() {
		return JSNR;
	}
	public void setJSNR(String jSNR) {
		JSNR = jSNR;
	}
	public String getZW() {
		return ZW;
	}
	public void setZW(String zW) {
		ZW = zW;
	}
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	public int getYHGT() {
		return YHGT;
	}
	public void setYHGT(int yHGT) {
		YHGT = yHGT;
	}
	public int getYHPB() {
		return YHPB;
	}
	public void setYHPB(int yHPB) {
		YHPB = yHPB;
	}
	public long getYSYHID() {
		return YSYHID;
	}
	public void setYSYHID(long ySYHID) {
		YSYHID = ySYHID;
	}
	
}
