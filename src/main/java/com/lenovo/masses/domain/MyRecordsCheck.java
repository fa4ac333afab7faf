/*
 * Holds five string fields with plain getters and setters and no validation, so unset fields read
 * null; it keeps its own YZSJ and MC values even though other types in this package use the same
 * field names.
 */
package com.lenovo.masses.domain;

public class MyRecordsCheck {

	private String SQDSJID;
	private String YZSJ;
	private String MC;
	private String ZTBZ;
	private String JCZT;

	public String getSQDSJID() {
		return SQDSJID;
	}

	public void setSQDSJID(String sQDSJID) {
		SQDSJID = sQDSJID;
	}

	public String getYZSJ() {
		return YZSJ;
	}

	public void setYZSJ(String yZSJ) {
		YZSJ = yZSJ;
	}

	public String getMC() {
		return MC;
	}

	public void setMC(String mC) {
		MC = mC;
	}

	public String getZTBZ() {
		return ZTBZ;
	}

	public void setZTBZ(String zTBZ) {
		ZTBZ = zTBZ;
	}

	public String getJCZT() {
		return JCZT;
	}

	public void setJCZT(String jCZT) {
		JCZT = jCZT;
	}

}
