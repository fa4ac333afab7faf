/*
 * Models a reply with an info string and a list of DepartmentPB entries, each pairing SYH with one
 * DepartmentArrangeYSPB record of twelve fields. Both nested types are non-static inner classes,
 * so building them by hand takes an enclosing object at each level, for example arrange.new
 * DepartmentPB() and then pb.new DepartmentArrangeYSPB(). Accessors at every level only store and
 * return references, with no copying or checks.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class DepartmentArrange {

	private String info;
	/**
	 * The list is kept by reference, so edits a caller makes to the list it passed in or got back
	 * show up here.
	 */
	private List<DepartmentPB> result;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public List<DepartmentPB> getResult() {
		return result;
	}

	public void setResult(List<DepartmentPB> result) {
		this.result = result;
	}

	public class DepartmentPB {

		private String SYH;
		/**
		 * Null until set; each DepartmentPB holds at most one such record.
		 */
		private DepartmentArrangeYSPB M_YSPB;

		public DepartmentArrangeYSPB getM_YSPB() {
			return M_YSPB;
		}

		public void setM_YSPB(DepartmentArrangeYSPB m_YSPB) {
			M_YSPB = m_YSPB;
		}

		public String getSYH() {
			return SYH;
		}

		public void setSYH(String sYH) {
			SYH = sYH;
		}

		public class DepartmentArrangeYSPB {

			private String YSYHID;
			private String PBID;
			private String GZDM;
			private String RYKID;
			private String ZKID;
			private String YQDM;
			private String YSXM;
			private String YSXB;
			private String SBSJ;
			private String ZBYY;
			private String ZLLX;
			/**
			 * XMJE is the only numeric field in the record and reads 0 when absent; the other
			 * eleven are Strings that read null.
			 */
			private long XMJE;

			public String getZBYY() {
				return ZBYY;
			}

			public void setZBYY(String zBYY) {
				ZBYY = zBYY;
			}

			public String getZLLX() {
				return ZLLX;
			}

			public void setZLLX(String zLLX) {
				ZLLX = zLLX;
			}



			public String getZKID() {
				return ZKID;
			}

			public void setZKID(String zKID) {
				ZKID = zKID;
			}

			public String getYSYHID() {
				return YSYHID;
			}

			public void setYSYHID(String ySYHID) {
				YSYHID = ySYHID;
			}

			public String getPBID() {
				return PBID;
			}

			public void setPBID(String pBID) {
				PBID = pBID;
			}

			public String getYSXM() {
				return YSXM;
			}

			public void setYSXM(String ySXM) {
				YSXM = ySXM;
			}

			public String getSBSJ() {
				return SBSJ;
			}

			public void setSBSJ(String sBSJ) {
				SBSJ = sBSJ;
			}

			public String getYQDM() {
				return YQDM;
			}

			public void setYQDM(String yQDM) {
				YQDM = yQDM;
			}

			public String getGZDM() {
				return GZDM;
			}

			public void setGZDM(String gZDM) {
				GZDM = gZDM;
			}

			public String getYSXB() {
				return YSXB;
			}

			public void setYSXB(String ySXB) {
				YSXB = ySXB;
			}

			public String getRYKID() {
				return RYKID;
			}

			public void setRYKID(String rYKID) {
				RYKID = rYKID;
			}

			public long getXMJE() {
				return XMJE;
			}

			public void setXMJE(long xMJE) {
				XMJE = xMJE;
			}

		}
	}

}
