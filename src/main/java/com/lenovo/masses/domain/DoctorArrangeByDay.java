/*
 * Pairs SYH with a single DoctorPB record, the same shape as DepartmentArrange.DepartmentPB, but
 * the record has nine fields and drops GZDM, RYKID and YSXB. Accessors store and return values as
 * given.
 */
package com.lenovo.masses.domain;

public class DoctorArrangeByDay {
	private DoctorPB M_YSPB;

	private String SYH;

	public String getSYH() {
		return SYH;
	}

	public void setSYH(String sYH) {
		SYH = sYH;
	}

	public DoctorPB getM_YSPB() {
		return M_YSPB;
	}

	public void setM_YSPB(DoctorPB m_YSPB) {
		M_YSPB = m_YSPB;
	}

	/**
	 * A non-static inner class, so it is created from an existing outer object, as in byDay.new
	 * DoctorPB(), and keeps a hidden reference to that object.
	 */
	public class DoctorPB {
		private String YSYHID;
		private String PBID;
		private String ZKID;
		private String YQDM;
		private String YSXM;
		private String SBSJ;
		private String ZBYY;
		private String ZLLX;
		/**
		 * The only numeric field in the record; it reads 0 when unset, while the others read null.
		 */
		private long XMJE;
		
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

		public long getXMJE() {
			return XMJE;
		}

		public void setXMJE(long xMJE) {
			XMJE = xMJE;
		}

	}
}
