/*
 * Holds one row of nine fields, each read and written directly by a getter and setter with no
 * checks; unset Strings read null and unset longs read 0.
 */
package com.lenovo.masses.domain;

public class DevicesZL {
	private long SBZLID;//主键
	private long CSID;//厂商ID
	private long FWSID;//服务商ID
	private String ZLMC;//种类名称
	/**
	 * CLJGB is a plain String; nothing here parses or validates its content.
	 */
	private String CLJGB;//处理结果值域
	/**
	 * KBDS is not compared with any count in this class, so any long is accepted, including a
	 * negative one.
	 */
	private long KBDS;//可绑定数
	private long ZTBZ;//状态标志
	private String XGSJ;//修改时间
	private long CZZ;//操作者
	public long getSBZLID() {
		return SBZLID;
	}
	public void setSBZLID(long sBZLID) {
		SBZLID = sBZLID;
	}
	public long getCSID() {
		return CSID;
	}
	public void setCSID(long cSID) {
		CSID = cSID;
	}
	public long getFWSID() {
		return FWSID;
	}
	public void setFWSID(long fWSID) {
		FWSID = fWSID;
	}
	public String getZLMC() {
		return ZLMC;
	}
	public void setZLMC(String zLMC) {
		ZLMC = zLMC;
	}
	public String getCLJGB() {
		return CLJGB;
	}
	public void setCLJGB(String cLJGB) {
		CLJGB = cLJGB;
	}
	public long getKBDS() {
		return KBDS;
	}
	public void setKBDS(long kBDS) {
		KBDS = kBDS;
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
	
}
