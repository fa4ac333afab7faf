/*
 * Holds eleven values behind plain getters and setters with no checks. Four of them, SBLBID,
 * SBZLID, YBDS and CJRY, are primitive longs, and the rest are strings.
 */
package com.lenovo.masses.domain;

public class PatientDevices {

	private String SBID;// 设备ID
	/**
	 * A primitive long such as this one defaults to 0 rather than null, so an unset value cannot
	 * be told apart from a real 0.
	 */
	private long SBLBID;// 设备类别ID
	private long SBZLID;// 设备资料ID
	private String YYID;// 预约ID
	private String SBYYZ;// 设备引用值
	private String SBSN;// 设备SN
	private String SBSYSJH;// 设备使用手机号
	/**
	 * No range check is applied here; setYBDS stores zero or negative values exactly as given.
	 */
	private long YBDS;// 样本的采集频率（每天几次）
	private String CJSJ;// 创建时间
	private long CJRY;// 创建人员
	private String ZLMC;// 设备的型号

	public long getSBLBID() {
		return SBLBID;
	}

	public void setSBLBID(long sBLBID) {
		SBLBID = sBLBID;
	}

	public String getSBID() {
		return SBID;
	}

	public void setSBID(String sBID) {
		SBID = sBID;
	}

	public long getSBZLID() {
		return SBZLID;
	}

	public void setSBZLID(long sBZLID) {
		SBZLID = sBZLID;
	}

	public String getYYID() {
		return YYID;
	}

	public void setYYID(String yYID) {
		YYID = yYID;
	}

	public String getSBYYZ() {
		return SBYYZ;
	}

	public void setSBYYZ(String sBYYZ) {
		SBYYZ = sBYYZ;
	}

	public String getSBSN() {
		return SBSN;
	}

	public void setSBSN(String sBSN) {
		SBSN = sBSN;
	}

	public String getSBSYSJH() {
		return SBSYSJH;
	}

	public void setSBSYSJH(String sBSYSJH) {
		SBSYSJH = sBSYSJH;
	}

	public long getYBDS() {
		return YBDS;
	}

	public void setYBDS(long yBDS) {
		YBDS = yBDS;
	}

	public String getCJSJ() {
		return CJSJ;
	}

	public void setCJSJ(String cJSJ) {
		CJSJ = cJSJ;
	}

	public long getCJRY() {
		return CJRY;
	}

	public void setCJRY(long cJRY) {
		CJRY = cJRY;
	}

	public String getZLMC() {
		return ZLMC;
	}

	public void setZLMC(String zLMC) {
		ZLMC = zLMC;
	}

}
