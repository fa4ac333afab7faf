/*
 * Holds one record of eight plain fields, each with a getter and setter that read or write it
 * directly with no checks; an unset String reads back as null and an unset number as 0.
 */
package com.lenovo.masses.domain;

public class DataStandard {
	private long SBGNID;// 主键
	private String MC;// 名称
	private String DW;// 单位
	private int ZTBZ;// 状态标志
	private String XGSJ;// 修改时间
	private long CZZ;// 操作者
	/**
	 * SXZ and XXZ are independent ints; nothing here checks one against the other, and both read 0
	 * until set.
	 */
	private int SXZ;
	private int XXZ;
	public long getSBGNID() {
		return SBGNID;
	}
	public void setSBGNID(long sBGNID) {
		SBGNID = sBGNID;
	}
	public String getMC() {
		return MC;
	}
	public void setMC(String mC) {
		MC = mC;
	}
	public String getDW() {
		return DW;
	}
	public void setDW(String dW) {
		DW = dW;
	}
	public int getZTBZ() {
		return ZTBZ;
	}
	public void setZTBZ(int zTBZ) {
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
	public int getSXZ() {
		return SXZ;
	}
	public void setSXZ(int sXZ) {
		SXZ = sXZ;
	}
	public int getXXZ() {
		return XXZ;
	}
	public void setXXZ(int xXZ) {
		XXZ = xXZ;
	}
	
}
