/*
 * Mutable record for one health news item, with seven String fields set and read through direct
 * accessors and no validation.
 */
package com.lenovo.masses.domain;

public class HealthNews {

	
	private String JKZXID; //健康资讯ID   ，
	private String BT; //标题   ，
	private String MS; //描述   ，
	/**
	 * IMGURL is stored exactly as given; nothing here checks that it is a well-formed address.
	 */
	private String IMGURL; //图片地址   ，
	private String NR; //内容   ，
	private String CJSJ; //创建时间   ，
	/**
	 * JKZXID and ZXID are independent Strings; setting one does not change the other.
	 */
	private String ZXID; //资讯ID  

	
	public String getZXID() {
		return ZXID;
	}
	public void setZXID(String zXID) {
		ZXID = zXID;
	}
	public String getJKZXID() {
		return JKZXID;
	}
	public void setJKZXID(String jKZXID) {
		JKZXID = jKZXID;
	}
	public String getBT() {
		return BT;
	}
	public void setBT(String bT) {
		BT = bT;
	}
	public String getMS() {
		return MS;
	}
	public void setMS(String mS) {
		MS = mS;
	}
	public String getIMGURL() {
		return IMGURL;
	}
	public void setIMGURL(String iMGURL) {
		IMGURL = iMGURL;
	}
	public String getNR() {
		return NR;
	}
	public void setNR(String nR) {
		NR = nR;
	}
	public String getCJSJ() {
		return CJSJ;
	}
	public void setCJSJ(String cJSJ) {
		CJSJ = cJSJ;
	}
	
}
