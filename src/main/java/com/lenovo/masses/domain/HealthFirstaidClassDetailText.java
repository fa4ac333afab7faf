/*
 * Mutable record for one text block of a first-aid entry, holding JJID, JJZSID, JJXQ, PX and JJMC
 * as Strings with direct accessors and no validation.
 */
package com.lenovo.masses.domain;

public class HealthFirstaidClassDetailText {	
	
	
	private String JJID; //急救ID   ，
	private String JJZSID; //急救知识ID   ，
	private String JJXQ; //急救细节   ，
	/**
	 * Nothing in this class checks PX against the 1 and 2 codes noted beside it; any string or
	 * null is stored.
	 */
	private String PX; //1:急救步骤；2：注意事项/用药说明   ，
	private String JJMC; //急救名称   

	public String getJJMC() {
		return JJMC;
	}
	public void setJJMC(String jJMC) {
		JJMC = jJMC;
	}
	public String getJJZSID() {
		return JJZSID;
	}
	public void setJJZSID(String jJZSID) {
		JJZSID = jJZSID;
	}
	public String getPX() {
		return PX;
	}
	public void setPX(String pX) {
		PX = pX;
	}
	public String getJJXQ() {
		return JJXQ;
	}
	public void setJJXQ(String jJXQ) {
		JJXQ = jJXQ;
	}
	public String getJJID() {
		return JJID;
	}
	public void setJJID(String jJID) {
		JJID = jJID;
	}
}
