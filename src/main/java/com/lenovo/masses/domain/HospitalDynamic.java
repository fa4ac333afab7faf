/*
 * Holds one list item with ID, BT and TJSJ plus a String pageCount, all set and read through
 * direct accessors.
 */
package com.lenovo.masses.domain;

public class HospitalDynamic {

	
//	ID（String类型，点击查看详细内容），
//	标题（String类型），
//	发表时间（String类型）

	private String ID; //ID   
	/**
	 * Unlike HealthDrugInstrction, HealthFirstaidClass and HealthReportCheckTest, this type has no
	 * result list, so pageCount sits on each item itself.
	 */
	private String pageCount; //页总数
	private String BT; //标题   ，
	private String TJSJ; //时间   ，



	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getPageCount() {
		return pageCount;
	}
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	public String getBT() {
		return BT;
	}
	public void setBT(String bT) {
		BT = bT;
	}
	public String getTJSJ() {
		return TJSJ;
	}
	public void setTJSJ(String tJSJ) {
		TJSJ = tJSJ;
	}

	
}
