/*
 * Holds seventeen fields of String, long and int type behind plain getters and setters. tabID
 * starts at -1 and status at 1, so a freshly built object already reports those values until the
 * setters overwrite them; the class does not enforce the codes listed beside status.
 */
package com.lenovo.masses.domain;

public class PatientFriends {

	private String HYHMC;
	private String HYHID;
	private String XM;
	private String LTNR;
	private String FYSJ;
	private String GG;
	private String SCCKSJ;
	/**
	 * A primitive long, so it reads 0 if never set, unlike the String ids around it.
	 */
	private long YSYHID;
	private String GBYY;
	private String GBSJ;
	private String BRBH;
	private String HYHJJ; // 会话 简介（审批人）
	private String JBGJZ;// 疾病关键字
	/**
	 * A primitive int, so it reads 0 when never set.
	 */
	private int SFSL;
	private String PBAPP;
	/**
	 * The -1 initializer runs at construction, before any setter, so an object filled only through
	 * the other setters keeps -1 here.
	 */
	private int tabID = -1;// 无效标志(如果无效要从列表中删除)
	/**
	 * setStatus stores any int as given, including values outside the listed codes.
	 */
	private int status = 1;// 1-可用 2-等待接受 3-拒绝 4-黑名单 5-审批管理员

	public String getHYHID() {
		return HYHID;
	}

	public void setHYHID(String hYHID) {
		HYHID = hYHID;
	}

	public String getSCCKSJ() {
		return SCCKSJ;
	}

	public void setSCCKSJ(String sCCKSJ) {
		SCCKSJ = sCCKSJ;
	}

	public String getHYHMC() {
		return HYHMC;
	}

	public void setHYHMC(String hYHMC) {
		HYHMC = hYHMC;
	}

	public String getXM() {
		return XM;
	}

	public void setXM(String xM) {
		XM = xM;
	}

	public String getLTNR() {
		return LTNR;
	}

	public void setLTNR(String lTNR) {
		LTNR = lTNR;
	}

	public String getFYSJ() {
		return FYSJ;
	}

	public void setFYSJ(String fYSJ) {
		FYSJ = fYSJ;
	}

	public String getGG() {
		return GG;
	}

	public void setGG(String gG) {
		GG = gG;
	}

	public int getTabID() {
		return tabID;
	}

	public void setTabID(int tabID) {
		this.tabID = tabID;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBRBH() {
		return BRBH;
	}

	public void setBRBH(String bRBH) {
		BRBH = bRBH;
	}

	public String getJBGJZ() {
		return JBGJZ;
	}

	public void setJBGJZ(String jBGJZ) {
		JBGJZ = jBGJZ;
	}

	public String getHYHJJ() {
		return HYHJJ;
	}

	public void setHYHJJ(String hYHJJ) {
		HYHJJ = hYHJJ;
	}

	public String getGBYY() {
		return GBYY;
	}

	public void setGBYY(String gBYY) {
		GBYY = gBYY;
	}

	public String getGBSJ() {
		return GBSJ;
	}

	public void setGBSJ(String gBSJ) {
		GBSJ = gBSJ;
	}

	public int getSFSL() {
		return SFSL;
	}

	public void setSFSL(int sFSL) {
		SFSL = sFSL;
	}

	public String getPBAPP() {
		return PBAPP;
	}

	public void setPBAPP(String pBAPP) {
		PBAPP = pBAPP;
	}

	public long getYSYHID() {
		return YSYHID;
	}

	public void setYSYHID(long ySYHID) {
		YSYHID = ySYHID;
	}

}
