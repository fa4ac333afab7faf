/*
 * Holds one search row of eleven String fields plus M_YSPB, which is typed as DoctorSearch itself,
 * so the outer row and its nested record share one class. Compared with
 * DepartmentArrange.DepartmentArrangeYSPB, it adds KSMC and SYH and lacks ZBYY, ZLLX and XMJE.
 */
package com.lenovo.masses.domain;

public class DoctorSearch {
	private String ZKID;
	/**
	 * Null until set; the nested record may carry an M_YSPB of its own.
	 */
	private DoctorSearch M_YSPB;
	private String YSYHID;
	private String PBID;
	private String YSXM;
	private String SBSJ;
	private String YQDM;
	private String YSXB;
	private String GZDM;
	private String RYKID;
	private String KSMC;
	private String SYH;

	public String getSYH() {
		return SYH;
	}

	public void setSYH(String sYH) {
		SYH = sYH;
	}

	public String getZKID() {
		return ZKID;
	}

	public void setZKID(String zKID) {
		ZKID = zKID;
	}

	public DoctorSearch getM_YSPB() {
		return M_YSPB;
	}

	/**
	 * Accepts any DoctorSearch, including this same object, which would create an endless chain
	 * for code that follows M_YSPB until it reaches null.
	 */
	public void setM_YSPB(DoctorSearch m_YSPB) {
		M_YSPB = m_YSPB;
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

	public String getYSXB() {
		return YSXB;
	}

	public void setYSXB(String ySXB) {
		YSXB = ySXB;
	}
	public String getGZDM() {
		return GZDM;
	}

	public void setGZDM(String gZDM) {
		GZDM = gZDM;
	}
	public String getRYKID() {
		return RYKID;
	}

	public void setRYKID(String rYKID) {
		RYKID = rYKID;
	}
	public String getKSMC() {
		return KSMC;
	}

	public void setKSMC(String kSMC) {
		KSMC = kSMC;
	}
}
