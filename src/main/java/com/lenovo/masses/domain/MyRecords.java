/*
 * Serves both as a single record of nine string fields and as a page wrapper: the same type also
 * carries a pageCount string and a result list of further MyRecords instances. All accessors are
 * plain, with no checks, and nothing ties the list length to pageCount.
 */
package com.lenovo.masses.domain;

import java.io.Serializable;
import java.util.List;

public class MyRecords implements Serializable {

	private String HDID;
	private String KSMC;
	private String YSXM;
	private String ZDSJ;
	private String ZDJG;
	private String PTMC;
	private String BS;
	private String TJ;
	private String HYTJ;
	/**
	 * Stored as a String rather than a number, so callers must parse it; it stays null if never
	 * set.
	 */
	private String pageCount;
	/**
	 * This list lets one instance hold a page of sibling records; getResult returns the stored
	 * reference itself, so changes to the list are seen by every holder of it.
	 */
	private List<MyRecords> result;

	public String getHDID() {
		return HDID;
	}

	public void setHDID(String hDID) {
		HDID = hDID;
	}

	public String getKSMC() {
		return KSMC;
	}

	public void setKSMC(String kSMC) {
		KSMC = kSMC;
	}

	public String getYSXM() {
		return YSXM;
	}

	public void setYSXM(String ySXM) {
		YSXM = ySXM;
	}

	public String getZDSJ() {
		return ZDSJ;
	}

	public void setZDSJ(String zDSJ) {
		ZDSJ = zDSJ;
	}

	public String getZDJG() {
		return ZDJG;
	}

	public void setZDJG(String zDJG) {
		ZDJG = zDJG;
	}

	public String getPTMC() {
		return PTMC;
	}

	public void setPTMC(String pTMC) {
		PTMC = pTMC;
	}

	public String getBS() {
		return BS;
	}

	public void setBS(String bS) {
		BS = bS;
	}

	public String getTJ() {
		return TJ;
	}

	public void setTJ(String tJ) {
		TJ = tJ;
	}

	public String getHYTJ() {
		return HYTJ;
	}

	public void setHYTJ(String hYTJ) {
		HYTJ = hYTJ;
	}

	public List<MyRecords> getResult() {
		return result;
	}

	public void setResult(List<MyRecords> result) {
		this.result = result;
	}

	public String getPageCount() {
		return pageCount;
	}

	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}

}
