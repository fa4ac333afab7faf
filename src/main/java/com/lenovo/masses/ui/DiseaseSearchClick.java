/*
 * Button version of DiseaseSearchAction. A blank trimmed keyword shows a toast; otherwise isMore
 * is set to false and getDiseaseByConditionData reruns the search in this activity.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

/**
 * 按钮事件 查询
 *
 */
final class DiseaseSearchClick implements View.OnClickListener {
	final LX_HealthJKBKDiseaseSearchListActivity searchListActivity;
	/*.初始化self instance.*/
	DiseaseSearchClick(LX_HealthJKBKDiseaseSearchListActivity searchListActivity) {
		this.searchListActivity = searchListActivity; 
	}
	
	public final void onClick(View v) {
		/*.判断查找关键字是否为空.*/
		if ("".equalsIgnoreCase(searchListActivity.etSearch.getText().toString().trim())
				|| searchListActivity.etSearch.getText().toString() == null) {
			CommonUtils.showToast("请输入查找关键字！", false);
		} else {
			// Must be set before the data call, which runs with this flag.
			this.searchListActivity.isMore = false;
			this.searchListActivity.getDiseaseByConditionData();
		}
	}
}
