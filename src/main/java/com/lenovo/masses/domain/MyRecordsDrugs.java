/*
 * Holds twelve string fields. JL, BZL, DW, YCYL, JLDW, FF, PL, GYSJ and TSYF have setters but no
 * getters of their own, and they are read back only through the composed getters getGG, getYL and
 * getYF. Each composed getter turns a null part into an empty string before joining, so it never
 * returns null.
 */
package com.lenovo.masses.domain;

public class MyRecordsDrugs {

	private String MC;
	private String JL;
	private String BZL;
	private String DW;
	private String SL;
	private String YCYL;
	private String JLDW;
	private String FF;
	private String PL;
	private String GYSJ;
	private String TSYF;
	private String YFYL;

	public String getMC() {
		return MC;
	}

	public void setMC(String mC) {
		MC = mC;
	}

	public void setJL(String jL) {
		JL = jL;
	}

	public void setBZL(String bZL) {
		BZL = bZL;
	}

	public void setDW(String dW) {
		DW = dW;
	}

	public void setYCYL(String yCYL) {
		YCYL = yCYL;
	}

	public void setJLDW(String jLDW) {
		JLDW = jLDW;
	}

	public void setFF(String fF) {
		FF = fF;
	}

	public void setPL(String pL) {
		PL = pL;
	}

	public void setGYSJ(String gYSJ) {
		GYSJ = gYSJ;
	}

	public void setTSYF(String tSYF) {
		TSYF = tSYF;
	}

	public String getGG() {

		String GG = "";
		String jl = JL == null ? "" : JL;
		String bzl = BZL == null ? "" : BZL;
		String dw = DW == null ? "" : DW;

		GG = jl + "*" + bzl + "/" + dw;

		return GG;
	}

	/**
	 * Joins YCYL and JLDW with no separator, so "2" and "mg" give "2mg"; with both null the result
	 * is an empty string.
	 */
	public String getYL() {

		String YL = "";
		String ycyl = YCYL == null ? "" : YCYL;
		String jldw = JLDW == null ? "" : JLDW;

		YL = ycyl + jldw;

		return YL;
	}

	/**
	 * Joins FF, PL, GYSJ and TSYF back to back in that order with no separator; a null part adds
	 * nothing to the result.
	 */
	public String getYF() {

		String YF = "";
		String ff = FF == null ? "" : FF;
		String pl = PL == null ? "" : PL;
		String gysj = GYSJ == null ? "" : GYSJ;
		String tsyf = TSYF == null ? "" : TSYF;

		YF = ff + pl + gysj + tsyf;

		return YF;
	}

	public String getSL() {
		return SL;
	}

	public void setSL(String sL) {
		SL = sL;
	}

	public String getYFYL() {
		return YFYL;
	}

	public void setYFYL(String yFYL) {
		YFYL = yFYL;
	}

}
