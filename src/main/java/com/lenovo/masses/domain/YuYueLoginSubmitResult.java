/*
 * Carries a RET_CODE and RET_INFO string pair, each null until its setter runs, in the same shape
 * as YuYueDirectSubmitResult.
 */
package com.lenovo.masses.domain;

public class YuYueLoginSubmitResult {

	private String RET_CODE;
	private String RET_INFO;
	public String getRET_CODE() {
		return RET_CODE;
	}
	public void setRET_CODE(String rETCODE) {
		RET_CODE = rETCODE;
	}
	public String getRET_INFO() {
		return RET_INFO;
	}
	public void setRET_INFO(String rETINFO) {
		RET_INFO = rETINFO;
	}
	
	
}
