/*
 * Opens the family health history screen only when DeviceStore holds a cached detail; otherwise
 * shows a toast saying no history was found.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 按钮监听-查看历史数据
 *
 */
final class FamilyHealthHistoryClick implements View.OnClickListener {
	/*.self instance.*/
	final LX_FamilyHealthActivity familyHealthActivity;
	
	FamilyHealthHistoryClick(LX_FamilyHealthActivity familyHealthActivity) {
		/*.self instance.*/
		this.familyHealthActivity = familyHealthActivity;
	}
	
	public final void onClick(View v) {
		/*.判断是否有内容.*/
		boolean hasData = DeviceStore.getDetail() != null;
		// The 7-day and 30-day clicks set this cache to null, so history stays unavailable until
		// the cache is filled again.
		if (hasData) {
			familyHealthActivity.startCOActivity(LX_FamilyHealthHistoryActivity.class);
		} else {
			CommonUtils.showToast("找不到历史数据!", false);
		}
	}
}
