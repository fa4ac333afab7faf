/*
 * Declares one method through which a caller is handed any number of results as Objects, including
 * none.
 */
package com.lenovo.masses.domain;

public interface CallBack {

	/**
	 * @param objects 接口返回的数据
	 * */
	@SuppressWarnings("rawtypes")
	public void complete(Object... objects);

}
