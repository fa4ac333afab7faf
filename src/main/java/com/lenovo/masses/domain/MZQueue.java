/*
 * Holds three Strings, BRXM, YYXH and ZTBZ, each set and read directly with no checks or defaults.
 */
package com.lenovo.masses.domain;

public class MZQueue {
	
	private String BRXM;
	private String YYXH;//预约序号
	private String ZTBZ;//状态标志
	public String getYYXH() {
		return YYXH;
	}
	public void setYYXH(String yYXH) {
		YYXH = yYXH;
	}
	public String getBRXM() {
		return BRXM;
	}
	public void setBRXM(String bRXM) {
		BRXM = bRXM;
	}
	public String getZTBZ() {
		return ZTBZ;
	}
	public void setZTBZ(String zTBZ) {
		ZTBZ = zTBZ;
	}
	
}
