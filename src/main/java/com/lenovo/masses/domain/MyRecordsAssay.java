/*
 * Holds four string fields behind plain getters and setters; none is validated or given a default,
 * so each reads null until its setter runs.
 */
package com.lenovo.masses.domain;

public class MyRecordsAssay {

	private String YZID;
	private String TXM;
	private String YZSJ;
	private String HYXMMC;

	public String getYZID() {
		return YZID;
	}

	public void setYZID(String yZID) {
		YZID = yZID;
	}

	public String getTXM() {
		return TXM;
	}

	public void setTXM(String tXM) {
		TXM = tXM;
	}

	public String getYZSJ() {
		return YZSJ;
	}

	public void setYZSJ(String yZSJ) {
		YZSJ = yZSJ;
	}

	public String getHYXMMC() {
		return HYXMMC;
	}

	public void setHYXMMC(String hYXMMC) {
		HYXMMC = hYXMMC;
	}

}
