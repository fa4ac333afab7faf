package com.lenovo.masses.domain;

/**
 * @Title: MassesSetting.java
 * @Package com.lenovo.masses.domain
 * @Description: 软件和用户设置
 */
public class MassesSetting {
	/**
	 * Only 1 and 0 are meant; an int field defaults to 0 when unset.
	 */
	private int IsShowYHGT;//IsShowYHGT 指是软件中个人中心头像显示（1：固态头像，0：本地）

	public int getIsShowYHGT() {
		return IsShowYHGT;
	}

	public void setIsShowYHGT(int isShowYHGT) {
		this.IsShowYHGT = isShowYHGT;
	}

}
