/*
 * Holds one first-aid entry (JJZSID, JJMC) and, through pageCount and result, can also carry a
 * page of further HealthFirstaidClass entries; every field is set and read directly.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class HealthFirstaidClass {
	

	private String JJZSID; //急救ID   ，
	private String JJMC; //急救名称   
	private String pageCount; //页总数
	/**
	 * The list is kept by reference as passed in and returned as is, so later changes the caller
	 * makes to it show through getResult.
	 */
	private List<HealthFirstaidClass> result;
	
	public String getPageCount() {
		return pageCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	public List<HealthFirstaidClass> getResult() {
		return result;
	}
	public void setResult(List<HealthFirstaidClass> result) {
		this.result = result;
	}
	public String getJJZSID() {
		return JJZSID;
	}
	public void setJJZSID(String jJZSID) {
		JJZSID = jJZSID;
	}
	public String getJJMC() {
		return JJMC;
	}
	public void setJJMC(String jJMC) {
		JJMC = jJMC;
	}
	
	
	
}
