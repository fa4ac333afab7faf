/*
 * Holds KSID and KSMC as Strings with plain accessors; DoctorSearch also has a KSMC field.
 */
package com.lenovo.masses.domain;

public class HealthDepartment {
	private String KSID;
	private String KSMC;

	public String getKSID() {
		return KSID;
	}

	public void setKSID(String kSID) {
		KSID = kSID;
	}

	public String getKSMC() {
		return KSMC;
	}

	public void setKSMC(String kSMC) {
		KSMC = kSMC;
	}
}
