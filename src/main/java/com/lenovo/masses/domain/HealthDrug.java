/*
 * Like Disease, one class acts as both the page holder, with a String pageCount and a HealthDrug
 * result list, and as an entry with YWID and YM; accessors keep values as given.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class HealthDrug {
	private String pageCount;
	private List<HealthDrug> result;
	private String YWID;
	private String YM;
	public List<HealthDrug> getResult() {
		return result;
	}

	public void setResult(List<HealthDrug> result) {
		this.result = result;
	}

	public String getYWID() {
		return YWID;
	}

	public void setYWID(String yWID) {
		YWID = yWID;
	}

	public String getYM() {
		return YM;
	}

	public void setYM(String yM) {
		YM = yM;
	}

	public String getPageCount() {
		return pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
}
