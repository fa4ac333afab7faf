/*
 * Plain holder of a user's name and phone with no checks; either stays null until its setter runs.
 */
package com.lenovo.masses.domain;

/**
 * 用户信息（i_UserLogin / i_getDetailData 的返回）
 */
public class User {

	private String name;
	private String phone;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String value) {
		phone = value;
	}
}
