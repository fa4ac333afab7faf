/*
 * Holds eleven string fields, a Boolean state flag and a list of further Patient objects behind
 * getters and setters. Only getLXDH does more than return its field: when CommonUtils.isBlank
 * reports LXDH as blank, it answers with YDDH instead.
 */
package com.lenovo.masses.domain;

import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public class Patient {

	private String BRBH;
	private String BRNC;
	private String BRXM;
	private String YMID;
	private String YDDH;
	private String SFZH;
	private String CZZID;
	private String CSRQ;
	private String BRXB;
	private String LXDZ;
	private String LXDH;
	/**
	 * This is a Boolean wrapper, so it can be null; unboxing a null getState() result into a
	 * boolean throws NullPointerException.
	 */
	private Boolean state;// true-自己的id,false-其他的id,false时不可编辑和删除

	/**
	 * getResultList returns this same list reference, not a copy.
	 */
	private List<Patient> resultList;// 保存换绑的患者

	public String getBRBH() {
		return BRBH;
	}

	public void setBRBH(String bRBH) {
		BRBH = bRBH;
	}

	public String getBRXM() {
		return BRXM;
	}

	public void setBRXM(String bRXM) {
		BRXM = bRXM;
	}

	public String getYDDH() {
		return YDDH;
	}

	public void setYDDH(String yDDH) {
		YDDH = yDDH;
	}

	public String getSFZH() {
		return SFZH;
	}

	public void setSFZH(String sFZH) {
		SFZH = sFZH;
	}

	public String getCZZID() {
		return CZZID;
	}

	public void setCZZID(String cZZID) {
		CZZID = cZZID;
	}

	public String getCSRQ() {
		return CSRQ;
	}

	public void setCSRQ(String cSRQ) {
		CSRQ = cSRQ;
	}

	public String getBRXB() {
		return BRXB;
	}

	public void setBRXB(String bRXB) {
		BRXB = bRXB;
	}

	public String getLXDZ() {
		return LXDZ;
	}

	public void setLXDZ(String lXDZ) {
		LXDZ = lXDZ;
	}

	/**
	 * Returns YDDH whenever CommonUtils.isBlank reports LXDH as blank, otherwise LXDH. Because
	 * setLXDH stores its argument unchanged, the value read here can differ from the value last
	 * set.
	 */
	public String getLXDH() {
		return CommonUtils.isBlank(LXDH) ? YDDH : LXDH;
	}

	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}

	public List<Patient> getResultList() {
		return resultList;
	}

	public void setResultList(List<Patient> resultList) {
		this.resultList = resultList;
	}

	public Boolean getState() {
		return state;
	}

	public void setState(Boolean state) {
		this.state = state;
	}

	public String getBRNC() {
		return BRNC;
	}

	public void setBRNC(String bRNC) {
		BRNC = bRNC;
	}

	public String getYMID() {
		return YMID;
	}

	public void setYMID(String yMID) {
		YMID = yMID;
	}

}
