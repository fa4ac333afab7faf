/*
 * The same class serves as a page holder, with pageCount and a result list of Disease, and as an
 * entry with three String fields; accessors store values as given.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class Disease {
	/**
	 * pageCount is a String, so callers must parse it before doing any arithmetic with it.
	 */
	private String pageCount;
	private List<Disease> result;
	private String JBID;// 病症ID
	private String JBMC;// 病症名称
	private String JXJZ;// 建档时间,记录账号
	public List<Disease> getResult() {
		return result;
	}
	public void setResult(List<Disease> result) {
		this.result = result;
	}
	public String getJBID() {
		return JBID;
	}
	public void setJBID(String jBID) {
		JBID = jBID;
	}
	public String getJBMC() {
		return JBMC;
	}
	public void setJBMC(String jBMC) {
		JBMC = jBMC;
	}
	public String getJXJZ() {
		return JXJZ;
	}
	public void setJXJZ(String jXJZ) {
		JXJZ = jXJZ;
	}
	public String getPageCount() {
		return pageCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	
}
