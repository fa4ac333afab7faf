/*
 * Holds two string values, ID and BT, each with a plain getter and setter; both start as null.
 */
package com.lenovo.masses.domain;

public class AboutHos {  
	private String ID;

	public String getID() {
		return this.ID;
	}

	public void setID(String value) {
		this.ID = value;
	}

	private String BT;

	public String getBT() {
		return this.BT;
	}

	public void setBT(String value) {
		this.BT = value;
	}

}
