/*
 * Holds one lab-sheet entry (HYDXQID, HYDMC) plus a String pageCount and a result list of the same
 * type, all assigned and returned directly.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class HealthReportCheckTest {

	
	private String HYDXQID; //化验单内_id   ，
	private String HYDMC; //化验单名称   
	/**
	 * pageCount is kept as text and nothing here ties it to the size of result.
	 */
	private String pageCount;
	private List<HealthReportCheckTest> result;


	public List<HealthReportCheckTest> getResult() {
		return result;
	}
	public void setResult(List<HealthReportCheckTest> result) {
		this.result = result;
	}
	public String getHYDXQID() {
		return HYDXQID;
	}
	public void setHYDXQID(String hYDXQID) {
		HYDXQID = hYDXQID;
	}
	public String getHYDMC() {
		return HYDMC;
	}
	public void setHYDMC(String hYDMC) {
		HYDMC = hYDMC;
	}
	public String getPageCount() {
		return pageCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	
	
}
