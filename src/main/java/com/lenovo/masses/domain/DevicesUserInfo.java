/*
 * Holds one row of ten fields with direct getters and setters and no checks; unset Strings read
 * null and unset longs read 0.
 */
package com.lenovo.masses.domain;

public class DevicesUserInfo {
	private long BDID;//主键
	private String BRBH;//病人编号
	private String SBID;//手机唯一标示
	private String YHXH;//用户序号
	private String YHMC;//用户名称
	/**
	 * YHXH, YHMC, BRBH, SBZLID, XGSJ and CZZ have the same names and types as fields of
	 * DeviceInfo.BindData, but nothing copies values between the two classes.
	 */
	private long SBZLID;//设备种类id
	/**
	 * ZTBZ is a long here, while DataStandard declares a field of the same name as an int.
	 */
	private long ZTBZ;//状态标志
	private String XGSJ;//修改时间
	private long CZZ;//操作者
	private String ZLMC;//设备种类名称
	
	public long getBDID() {
		return BDID;
	}
	public void setBDID(long bDID) {
		BDID = bDID;
	}
	public String getBRBH() {
		return BRBH;
	}
	public void setBRBH(String bRBH) {
		BRBH = bRBH;
	}
	public String getSBID() {
		return SBID;
	}
	public void setSBID(String sBID) {
		SBID = sBID;
	}
	public String getYHXH() {
		return YHXH;
	}
	public void setYHXH(String yHXH) {
		YHXH = yHXH;
	}
	public String getYHMC() {
		return YHMC;
	}
	public void setYHMC(String yHMC) {
		YHMC = yHMC;
	}
	public long getSBZLID() {
		return SBZLID;
	}
	public void setSBZLID(long sBZLID) {
		SBZLID = sBZLID;
	}
	public long getZTBZ() {
		return ZTBZ;
	}
	public void setZTBZ(long zTBZ) {
		ZTBZ = zTBZ;
	}
	public String getXGSJ() {
		return XGSJ;
	}
	public void setXGSJ(String xGSJ) {
		XGSJ = xGSJ;
	}
	public long getCZZ() {
		return CZZ;
	}
	public void setCZZ(long cZZ) {
		CZZ = cZZ;
	}
	public String getZLMC() {
		return ZLMC;
	}
	public void setZLMC(String zLMC) {
		ZLMC = zLMC;
	}
	
}
