/*
 * Holds one result row of six fields with plain accessors; values are stored as given, with no
 * parsing or range checks.
 */
package com.lenovo.masses.domain;

public class DevicesUserDetail {
	
	private long CLJGID;//处理结果ID
	private String CLSJ;//测量时间
	/**
	 * CLZ is kept as a String, so any text is accepted and nothing here converts it to a number.
	 */
	private String CLZ;//测量值
	private String SBJG;//波动状态(和正常值比)
	private long SFTJ;//是否阳性
	private String YYJG;//阳性信息
	public long getCLJGID() {
		return CLJGID;
	}
	public void setCLJGID(long cLJGID) {
		CLJGID = cLJGID;
	}
	public String getCLSJ() {
		return CLSJ;
	}
	public void setCLSJ(String cLSJ) {
		CLSJ = cLSJ;
	}
	public String getCLZ() {
		return CLZ;
	}
	public void setCLZ(String cLZ) {
		CLZ = cLZ;
	}
	public String getSBJG() {
		return SBJG;
	}
	public void setSBJG(String sBJG) {
		SBJG = sBJG;
	}
	public long getSFTJ() {
		return SFTJ;
	}
	public void setSFTJ(long sFTJ) {
		SFTJ = sFTJ;
	}
	public String getYYJG() {
		return YYJG;
	}
	public void setYYJG(String yYJG) {
		YYJG = yYJG;
	}
}
