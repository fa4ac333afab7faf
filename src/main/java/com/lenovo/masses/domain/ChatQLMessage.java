/*
 * Holds one message's strings (BRBH, BRNC, BRXB, YSXM, LTNR, FYSJ, DMT, HYHID, CurrentBRBH and
 * LTDX) together with a tab number and a send status. tabID starts at -1 and status at "", while
 * every other field stays null until set. Getters and setters store and return values unchanged.
 */
package com.lenovo.masses.domain;

public class ChatQLMessage {
	// 对话页签编号
	private int tabID = -1;

	private String BRBH;

	public String getBRBH() {
		return this.BRBH;
	}

	public void setBRBH(String value) {
		this.BRBH = value;
	}

	private String BRNC;

	public String getBRNC() {
		return this.BRNC;
	}

	public void setBRNC(String value) {
		this.BRNC = value;
	}

	private String BRXB;

	public String getBRXB() {
		return this.BRXB;
	}

	public void setBRXB(String value) {
		this.BRXB = value;
	}

	private String YSXM;

	public String getYSXM() {
		return this.YSXM;
	}

	public void setYSXM(String value) {
		this.YSXM = value;
	}

	private String LTNR;

	public String getLTNR() {
		return this.LTNR;
	}

	public void setLTNR(String value) {
		this.LTNR = value;
	}

	private String FYSJ;

	public String getFYSJ() {
		return this.FYSJ;
	}

	public void setFYSJ(String value) {
		this.FYSJ = value;
	}

	/**
	 * DMT is stored as given; no check ties it to LTNR.
	 */
	private String DMT;

	public String getDMT() {
		return this.DMT;
	}

	public void setDMT(String value) {
		this.DMT = value;
	}

	/**
	 * Returns -1 until setTabID is called, so -1 means no tab has been assigned.
	 */
	public int getTabID() {
		return this.tabID;
	}

	public void setTabID(int value) {
		this.tabID = value;
	}

	// 状态表示 sending正在发送 sendFail发送失败 sended 已发送
	private String status = "";

	/**
	 * Returns "" on a fresh instance; setStatus does not restrict the value to the three states
	 * named above.
	 */
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	private String HYHID;

	public String getHYHID() {
		return this.HYHID;
	}

	public void setHYHID(String value) {
		this.HYHID = value;
	}

	/**
	 * CurrentBRBH is kept apart from BRBH, and the class stores both without comparing them.
	 */
	private String CurrentBRBH;

	public String getCurrentBRBH() {
		return this.CurrentBRBH;
	}

	public void setCurrentBRBH(String value) {
		this.CurrentBRBH = value;
	}
	
    /**
     * LTDX is a free string with no default, so it reads null until set.
     */
    private String LTDX;

    public String getLTDX() {
		return this.LTDX;
	}

	public void setLTDX(String value) {
		this.LTDX = value;
	}

}
