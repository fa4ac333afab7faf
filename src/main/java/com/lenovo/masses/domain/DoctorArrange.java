/*
 * Holds YYXH, YYSJ and info together with a list of DoctorArrange, so one type acts as both the
 * wrapper and each listed entry; nothing stops an entry from holding a list of its own.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class DoctorArrange {
	private String YYXH;
	private String YYSJ;
	private String info;
	private List<DoctorArrange> result;
	public List<DoctorArrange> getResult() {
		return result;
	}

	public void setResult(List<DoctorArrange> result) {
		this.result = result;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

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
