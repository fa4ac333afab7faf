/*
 * Follows the HealthDrug pattern: one class is both the page holder, with pageCount and a result
 * list of its own type, and an entry with YWID and FL.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class HealthDrugClassPage {
	private String pageCount;
	/**
	 * The list reference is stored and returned as is, so it stays null until set.
	 */
	private List<HealthDrugClassPage> result;
	private String YWID;
	private String FL;

	public List<HealthDrugClassPage> getResult() {
		return result;
	}

	public void setResult(List<HealthDrugClassPage> result) {
		this.result = result;
	}

	public String getYWID() {
		return YWID;
	}

	public void setYWID(String yWID) {
		YWID = yWID;
	}

	public String getFL() {
		return FL;
	}

	public void setFL(String fL) {
		FL = fL;
	}

	public String getPageCount() {
		return pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

}
