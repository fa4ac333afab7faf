/*
 * Describes one device as twelve scalar fields plus a list of BindData entries, each an inner
 * record of eight fields. Every accessor reads or writes its field directly, with no checks, so
 * unset Strings read null, unset numbers read 0 and the list reads null. SBZLID appears both on
 * the device and on each entry, and nothing here keeps the two in step.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class DeviceInfo {
	private String SBID;
	private long SBZLID;
	private String YYID;
	private String SBYYZ;
	private String SBYYZMC;
	private String SBSN;
	private String SBSYSJH;
	private long YBDS;
	private String CJSJ;
	private long CJRY;
	private String ZLMC;
	private long SBLBID;
	/**
	 * The field has the same name as the nested class BindData; Java keeps type names and variable
	 * names apart, so List<BindData> still refers to the class.
	 */
	private List<BindData> BindData;
	public String getSBYYZMC() {
		return SBYYZMC;
	}

	public void setSBYYZMC(String sBYYZMC) {
		SBYYZMC = sBYYZMC;
	}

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

	public List<BindData> getBindData() {
		return BindData;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list are seen through
	 * getBindData.
	 */
	public void setBindData(List<BindData> bindData) {
		BindData = bindData;
	}

	/**
	 * A non-static inner class: creating one outside DeviceInfo needs an existing instance, as in
	 * info.new BindData(), and each entry keeps a hidden reference to that instance.
	 */
	public class BindData {
		private String YHXH;
		private String YHMC;
		private String BRBH;
		private String YHNC;
		private long SBZLID;
		private String BZ;
		private String XGSJ;
		private long CZZ;
		
		public String getBRBH() {
			return BRBH;
		}

		public void setBRBH(String bRBH) {
			BRBH = bRBH;
		}

		public String getYHNC() {
			return YHNC;
		}

		public void setYHNC(String yHNC) {
			YHNC = yHNC;
		}

		public long getSBZLID() {
			return SBZLID;
		}

		public void setSBZLID(long sBZLID) {
			SBZLID = sBZLID;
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

		public String getBZ() {
			return BZ;
		}

		public void setBZ(String bZ) {
			BZ = bZ;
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
}
