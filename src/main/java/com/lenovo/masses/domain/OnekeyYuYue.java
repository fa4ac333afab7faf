/*
 * Groups one DoctorArrang object, a list of YuYueHao entries and an SYH string into one container,
 * and declares both nested types inside itself. Both nested classes are non-static inner classes,
 * so each instance is bound to an enclosing OnekeyYuYue and must be created through one, for
 * example outer.new YuYueHao(). No accessor copies or checks its value: getSJD hands back the
 * stored list itself, and any field not set reads null.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class OnekeyYuYue {

	/**
	 * The setter accepts any DoctorArrang, including one created through a different OnekeyYuYue
	 * than this one.
	 */
	private DoctorArrang M_YSPB;
	/**
	 * Stays null until setSJD is called, and the list reference is shared with callers rather than
	 * copied.
	 */
	private List<YuYueHao> SJD;
	private String SYH;// 试用号

	public String getSYH() {
		return SYH;
	}

	public void setSYH(String sYH) {
		SYH = sYH;
	}

	public DoctorArrang getM_YSPB() {
		return M_YSPB;
	}

	public void setM_YSPB(DoctorArrang m_YSPB) {
		M_YSPB = m_YSPB;
	}

	public List<YuYueHao> getSJD() {
		return SJD;
	}

	public void setSJD(List<YuYueHao> sJD) {
		SJD = sJD;
	}

	/**
	 * A non-static inner class with twenty-two string fields, all behind plain getters and
	 * setters; each instance holds a hidden reference to the OnekeyYuYue it was created through.
	 */
	public class DoctorArrang {

		private String PBID;
		private String YSXM;
		private String YSYHID;
		private String RYKID;
		private String ZKID;
		private String GXDM;
		private String ZLLX;
		private String FJID;
		private String ZTBX;
		private String SBSJ;
		private String XBSJ;
		private String FZZBH;
		private String ZKXH;
		private String JH;
		private String KXYZ;
		private String FMYZ;
		private String YQDM;
		private String CZZID;
		private String XGSJ;
		private String BCLB;
		private String BMID;
		private String ZBYY;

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

		public String getYSYHID() {
			return YSYHID;
		}

		public void setYSYHID(String ySYHID) {
			YSYHID = ySYHID;
		}

		public String getRYKID() {
			return RYKID;
		}

		public void setRYKID(String rYKID) {
			RYKID = rYKID;
		}

		public String getZKID() {
			return ZKID;
		}

		public void setZKID(String zKID) {
			ZKID = zKID;
		}

		public String getGXDM() {
			return GXDM;
		}

		public void setGXDM(String gXDM) {
			GXDM = gXDM;
		}

		public String getZLLX() {
			return ZLLX;
		}

		public void setZLLX(String zLLX) {
			ZLLX = zLLX;
		}

		public String getFJID() {
			return FJID;
		}

		public void setFJID(String fJID) {
			FJID = fJID;
		}

		public String getZTBX() {
			return ZTBX;
		}

		public void setZTBX(String zTBX) {
			ZTBX = zTBX;
		}

		public String getSBSJ() {
			return SBSJ;
		}

		public void setSBSJ(String sBSJ) {
			SBSJ = sBSJ;
		}

		public String getXBSJ() {
			return XBSJ;
		}

		public void setXBSJ(String xBSJ) {
			XBSJ = xBSJ;
		}

		public String getFZZBH() {
			return FZZBH;
		}

		public void setFZZBH(String fZZBH) {
			FZZBH = fZZBH;
		}

		public String getZKXH() {
			return ZKXH;
		}

		public void setZKXH(String zKXH) {
			ZKXH = zKXH;
		}

		public String getJH() {
			return JH;
		}

		public void setJH(String jH) {
			JH = jH;
		}

		public String getKXYZ() {
			return KXYZ;
		}

		public void setKXYZ(String kXYZ) {
			KXYZ = kXYZ;
		}

		public String getFMYZ() {
			return FMYZ;
		}

		public void setFMYZ(String fMYZ) {
			FMYZ = fMYZ;
		}

		public String getYQDM() {
			return YQDM;
		}

		public void setYQDM(String yQDM) {
			YQDM = yQDM;
		}

		public String getCZZID() {
			return CZZID;
		}

		public void setCZZID(String cZZID) {
			CZZID = cZZID;
		}

		public String getXGSJ() {
			return XGSJ;
		}

		public void setXGSJ(String xGSJ) {
			XGSJ = xGSJ;
		}

		public String getBCLB() {
			return BCLB;
		}

		public void setBCLB(String bCLB) {
			BCLB = bCLB;
		}

		public String getBMID() {
			return BMID;
		}

		public void setBMID(String bMID) {
			BMID = bMID;
		}

		public String getZBYY() {
			return ZBYY;
		}

		public void setZBYY(String zBYY) {
			ZBYY = zBYY;
		}

	}

	/**
	 * A non-static inner class pairing the two strings YYXH and YYSJ; like DoctorArrang, it can
	 * only be constructed through an enclosing OnekeyYuYue instance.
	 */
	public class YuYueHao {

		private String YYXH;
		private String YYSJ;

		public String getYYXH() {
			return YYXH;
		}

		public void setYYXH(String yYXH) {
			YYXH = yYXH;
		}

		public String getYYSJ() {
			return YYSJ;
		}

		public void setYYSJ(String yYSJ) {
			YYSJ = yYSJ;
		}

	}

}
