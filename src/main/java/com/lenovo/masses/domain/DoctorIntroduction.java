/*
 * Holds two String fields, RET_CODE and RET_INFO, each stored and returned as given; both read
 * null until set.
 */
package com.lenovo.masses.domain;

public class DoctorIntroduction {
	private String RET_CODE;
	private String RET_INFO;

	public String getRET_CODE() {
		return RET_CODE;
	}

	public void setRET_CODE(String rET_CODE) {
		RET_CODE = rET_CODE;
	}

	public String getRET_INFO() {
		return RET_INFO;
	}

	public void setRET_INFO(String rET_INFO) {
		RET_INFO = rET_INFO;
	}

}
