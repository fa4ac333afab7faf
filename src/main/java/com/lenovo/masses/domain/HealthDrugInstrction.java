/*
 * Holds one drug-instruction list entry (YYXZID, BT) plus a String pageCount, and a result list of
 * the same type that lets one instance carry other instances; every field is assigned and returned
 * directly.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class HealthDrugInstrction {

	private String YYXZID; //药物ID   ，
	private String BT; //药物通用名
	/**
	 * pageCount is text, so a caller must parse it before any arithmetic, and nothing here ties it
	 * to the size of result.
	 */
	private String pageCount;
	private List<HealthDrugInstrction> result;


	public List<HealthDrugInstrction> getResult() {
		return result;
	}
	public void setResult(List<HealthDrugInstrction> result) {
		this.result = result;
	}
	public String getYYXZID() {
		return YYXZID;
	}
	public void setYYXZID(String yYXZID) {
		YYXZID = yYXZID;
	}
	public String getBT() {
		return BT;
	}
	public void setBT(String bT) {
		BT = bT;
	}
	public String getPageCount() {
		return pageCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	} 
	
}
