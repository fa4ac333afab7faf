/*
 * Holds seven String fields of one application row, each stored and returned unchanged by its
 * getter and setter, with no checks on format or emptiness.
 */
package com.lenovo.masses.domain;

public class GroupApply {
	/**
	 * BRBH has the same name and type as the field in DevicesUserInfo and DeviceInfo.BindData.
	 */
	private String BRBH;
	private String HYHID;
	private String HYHMC;
	private String SQSJ;

	private String XM;// 姓名
	private String NC;// 昵称
	private String XB;// 性别
	
	
	public String getXM() {
		return XM;
	}

	public void setXM(String xM) {
		XM = xM;
	}

	public String getNC() {
		return NC;
	}

	public void setNC(String nC) {
		NC = nC;
	}

	public String getXB() {
		return XB;
	}

	public void setXB(String xB) {
		XB = xB;
	}

	public String getHYHID() {
		return HYHID;
	}

	public void setHYHID(String hYHID) {
		HYHID = hYHID;
	}

	public String getHYHMC() {
		return HYHMC;
	}

	public void setHYHMC(String hYHMC) {
		HYHMC = hYHMC;
	}

	public String getSQSJ() {
		return SQSJ;
	}

	public void setSQSJ(String sQSJ) {
		SQSJ = sQSJ;
	}

	public String getBRBH() {
		return BRBH;
	}

	public void setBRBH(String bRBH) {
		BRBH = bRBH;
	}

}
