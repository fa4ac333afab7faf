/*
 * Holds two strings, yhye and jzye, and a list of entries of the nested result class, each
 * carrying XFJE, SFSJ and SFLX as strings. Every field is null until set.
 */
package com.lenovo.masses.domain;

import java.util.List;

public class Consumption {
	private String yhye;

	public String getYhye() {
		return this.yhye;
	}

	/**
	 * The setters are paired with fields by name, not by position: setJzye writes jzye even though
	 * it sits beside getYhye, and setYhye writes yhye.
	 */
	public void setJzye(String jzye) {
		this.jzye = jzye;
	}

	private String jzye;

	public String getJzye() {
		return this.jzye;
	}

	public void setYhye(String yhye) {
		this.yhye = yhye;
	}

	/**
	 * The inner class is named result, the same as the list field below. Java keeps type names and
	 * field names apart, so List<result> result compiles; instances need an enclosing Consumption,
	 * as in outer.new result().
	 */
	public class result {
		private String XFJE;

		public String getXFJE() {
			return this.XFJE;
		}

		public void setXFJE(String value) {
			this.XFJE = value;
		}

		private String SFSJ;

		public String getSFSJ() {
			return this.SFSJ;
		}

		public void setSFSJ(String value) {
			this.SFSJ = value;
		}

		private String SFLX;

		public String getSFLX() {
			return this.SFLX;
		}

		public void setSFLX(String value) {
			this.SFLX = value;
		}
	}

	/**
	 * The list is stored as given, without a copy, and getResult returns that same reference.
	 */
	private List<result> result;

	public List<result> getResult() {
		return this.result;
	}

	public void setResult(List<result> results) {
		this.result = results;
	}

}
