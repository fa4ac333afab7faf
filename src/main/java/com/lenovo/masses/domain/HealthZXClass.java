/*
 * Holds one health-news category: JKZXID, FLM and TBURL as Strings, each set and read directly
 * with no checks, so unset fields read as null.
 */
package com.lenovo.masses.domain;

public class HealthZXClass {

	
	
	private String JKZXID; //ID   ，
	private String FLM; //分类名称   ，
	private String TBURL; //图标地址

	public String getJKZXID() {
		return JKZXID;
	}
	public void setJKZXID(String jKZXID) {
		JKZXID = jKZXID;
	}
	public String getFLM() {
		return FLM;
	}
	public void setFLM(String fLM) {
		FLM = fLM;
	}
	public String getTBURL() {
		return TBURL;
	}
	public void setTBURL(String tBURL) {
		TBURL = tBURL;
	}
	
	
	
}
