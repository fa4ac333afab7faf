/*
 * Pairs one patient record, held in the nested PatientInfo class with BRBH, NC, NAME, XB and NL
 * strings, with a list of ChatJKZS entries. Both top-level fields are null until set, and every
 * nested field is null until set as well.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class ChatPatientInfo {
	/**
	 * The field shares its name with the type PatientInfo; Java keeps type names and field names
	 * apart, so the declaration compiles.
	 */
	private PatientInfo PatientInfo;

	public PatientInfo getPatientInfo() {
		return this.PatientInfo;
	}

	public void setPatientInfo(PatientInfo value) {
		this.PatientInfo = value;
	}

	/**
	 * PatientInfo is a non-static inner class, so creating one directly needs an enclosing
	 * instance, as in outer.new PatientInfo().
	 */
	public class PatientInfo {
		private String BRBH;

		public String getBRBH() {
			return this.BRBH;
		}

		public void setBRBH(String value) {
			this.BRBH = value;
		}

		private String NC;

		public String getNC() {
			return this.NC;
		}

		public void setNC(String value) {
			this.NC = value;
		}

		private String NAME;

		public String getNAME() {
			return this.NAME;
		}

		public void setNAME(String value) {
			this.NAME = value;
		}

		private String XB;

		public String getXB() {
			return this.XB;
		}

		public void setXB(String value) {
			this.XB = value;
		}

		/**
		 * NL is a String, so a numeric value arrives as text and is not checked or parsed.
		 */
		private String NL;

		public String getNL() {
			return this.NL;
		}

		public void setNL(String value) {
			this.NL = value;
		}
	}

	/**
	 * The list is stored by reference, and getHealthDescList returns that same list.
	 */
	private List<ChatJKZS> HealthDescList;

	public List<ChatJKZS> getHealthDescList() {
		return this.HealthDescList;
	}

	public void setHealthDescList(List<ChatJKZS> value) {
		this.HealthDescList = value;
	}
}
