/*
 * Holds seven string fields behind plain getters and setters with no checks, so each reads null
 * until it is set.
 */
package com.lenovo.masses.domain;

public class PatientFriendsByDep {

	private String HYHID;
	private String HYHMC;
	private String YSXM;
	private String CJSJ;
	/**
	 * Count is kept as a String despite its name, so callers must parse it before doing
	 * arithmetic; getCount and setCount pass it through unchanged.
	 */
	private String Count;
	private String JBGJZ;// 疾病关键字
	private String HYHJJ;// 会话简介（审批人）

	public String getHYHID() {
		return HYHID;
	}

	public void setHYHID(String hYHID) {
		HYHID = hYHID;
	}

	public String getHYHMC() {
		return HYHMC;
	}

	public void setHYHMC(String hYHMC) {
		HYHMC = hYHMC;
	}

	public String getYSXM() {
		return YSXM;
	}

	public void setYSXM(String ySXM) {
		YSXM = ySXM;
	}

	public String getCJSJ() {
		return CJSJ;
	}

	public void setCJSJ(String cJSJ) {
		CJSJ = cJSJ;
	}

	public String getCount() {
		return Count;
	}

	public void setCount(String count) {
		Count = count;
	}

	public String getJBGJZ() {
		return JBGJZ;
	}

	public void setJBGJZ(String jBGJZ) {
		JBGJZ = jBGJZ;
	}

	public String getHYHJJ() {
		return HYHJJ;
	}

	public void setHYHJJ(String hYHJJ) {
		HYHJJ = hYHJJ;
	}

}
