/*
 * Carries five string fields as a Serializable bean, with plain getters and setters and no checks,
 * so unset fields read as null.
 */
package com.lenovo.masses.domain;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization can write the whole object without other types
 * being involved.
 */
public class MyAddress implements Serializable {

	private String BRBH;
	private String SHRXM;
	private String LXDZ;
	private String LXDH;
	private String JLID;

	

	public String getJLID() {
		return JLID;
	}

	public void setJLID(String jLID) {
		JLID = jLID;
	}

	public String getBRBH() {
		return BRBH;
	}

	public void setBRBH(String bRBH) {
		BRBH = bRBH;
	}

	public String getSHRXM() {
		return SHRXM;
	}

	public void setSHRXM(String sHRXM) {
		SHRXM = sHRXM;
	}

	public String getLXDZ() {
		return LXDZ;
	}

	public void setLXDZ(String lXDZ) {
		LXDZ = lXDZ;
	}

	public String getLXDH() {
		return LXDH;
	}

	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}

}
