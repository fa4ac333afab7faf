package com.lenovo.masses.domain;

/**
 * A saved contact ("常用就诊人") for booking, history lookup and check-in; kept by Gson as a JSON
 * array in the "commGuHao" preference. Gender "1" is male, anything else female.
 */
public class CommGuaHao {
	private String name;

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	private String phone;

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String value) {
		this.phone = value;
	}

	/**
	 * Gson uses the field name as the JSON key, so renaming it stops contacts already saved in the
	 * preference from loading.
	 */
	private String gander;

	public String getGander() {
		return this.gander;
	}

	public void setGander(String value) {
		this.gander = value;
	}

}
