/*
 * Uses one class both for a response envelope (HasError, ErrorMessage, pageCount and a Data list
 * of ChatRecord) and for each record in that list. Record fields start at "" for text, -1 for
 * tabID, JLID and YSYHID, and 0 for SFWD. The envelope fields have no default and read null.
 * Getters and setters store and return values unchanged.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class ChatRecord {
    private String HasError;

    public String getHasError() {
		return this.HasError;
	}
	public void setHasError(String value) {
		this.HasError = value;
	}
    private String ErrorMessage;
    
    public String getErrorMessage() {
		return this.ErrorMessage;
	}
	public void setErrorMessage(String value) {
		this.ErrorMessage = value;
	}
	
	/**
	 * pageCount is a string, so a caller paging through Data must parse it and handle null when it
	 * was never set.
	 */
	private String pageCount;
	
	public String getPageCount() {
		return this.pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	
    /**
     * The list is stored by reference without a copy, so edits made through getData show up here.
     */
    private List<ChatRecord> Data;
	
	public List<ChatRecord> getData() {
		return this.Data;
	}
	
	public void setData(List<ChatRecord> data) {
		this.Data = data;
	}

	/**
	 * -1 marks a record not yet tied to a tab; the getter and setter appear further down.
	 */
	private int tabID = -1;
	private String YSXM = "";

	public String getYSXM() {
		return this.YSXM;
	}

	public void setYSXM(String value) {
		this.YSXM = value;
	}

	// 科室名称
	private String KSMC = "";

	public String getKSMC() {
		return this.KSMC;
	}

	public void setKSMC(String value) {
		this.KSMC = value;
	}

	private String URL = "";

	public String getURL() {
		return this.URL;
	}

	public void setURL(String value) {
		this.URL = value;
	}

	// 病人编号
	private String BRBH = "";

	public String getBRBH() {
		return this.BRBH;
	}

	public void setBRBH(String value) {
		this.BRBH = value;
	}

	/**
	 * JLID starts at -1, so an unset record id is distinguishable from 0.
	 */
	private long JLID = -1;

	public long getJLID() {
		return this.JLID;
	}

	public void setJLID(long value) {
		this.JLID = value;
	}

	// 记录时间(聊天时间)
	private String JLSJ = "";

	public String getJLSJ() {
		return this.JLSJ;
	}

	public void setJLSJ(String value) {
		this.JLSJ = value;
	}

	private String BT = "";

	public String getBT() {
		return this.BT;
	}

	public void setBT(String value) {
		this.BT = value;
	}

	private String NR = "";

	public String getNR() {
		return this.NR;
	}

	public void setNR(String value) {
		this.NR = value;
	}

	// 医生用户ID
	private long YSYHID = -1;

	public long getYSYHID() {
		return this.YSYHID;
	}

	public void setYSYHID(long value) {
		this.YSYHID = value;
	}

	// 是否追问 1-追问 2-答复 7-通话医生呼叫 8-通话病人接听 9-通话病人拒绝
	private String SFHF = "";

	/**
	 * SFHF is a String, so the codes listed above are compared as text, for example "1" rather
	 * than the int 1; a fresh record holds "", which matches none of them.
	 */
	public String getSFHF() {
		return this.SFHF;
	}

	public void setSFHF(String value) {
		this.SFHF = value;
	}

	public int getTabID() {
		return this.tabID;
	}

	public void setTabID(int value) {
		this.tabID = value;
	}
	
	/**
	 * ZHHFSJ starts as "" rather than null, like the other text fields of a record.
	 */
	private String ZHHFSJ = "";

	public String getZHHFSJ() {
		return this.ZHHFSJ;
	}

	public void setZHHFSJ(String value) {
		this.ZHHFSJ = value;
	}
	
	/**
	 * SFWD defaults to 0, unlike the -1 used for tabID, JLID and YSYHID, so an unset value cannot
	 * be told apart from an explicit 0.
	 */
	private int SFWD = 0;

	public int getSFWD() {
		return this.SFWD;
	}

	public void setSFWD(int value) {
		this.SFWD = value;
	}
	
	/**
	 * GBZXSJ likewise starts as "", so a getter call never returns null unless null was set
	 * explicitly.
	 */
	private String GBZXSJ = "";

	public String getGBZXSJ() {
		return this.GBZXSJ;
	}

	public void setGBZXSJ(String value) {
		this.GBZXSJ = value;
	}

}
