/*
 * Starts a disease keyword search from the search button, with the same check as
 * DiseaseMainSearchAction. A blank keyword shows a toast; otherwise the trimmed text opens the
 * search-list activity as "condition".
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

/**
 * 按钮事件 查询
 *
 */
final class DiseaseMainSearchClick implements View.OnClickListener {
	/*.外部类self instance.*/
	final LX_HealthJKBKDiseaseMainActivity diseaseMainActivity;
	
	DiseaseMainSearchClick(LX_HealthJKBKDiseaseMainActivity diseaseMainActivity) {
		this.diseaseMainActivity = diseaseMainActivity;
	}

	public final void onClick(View v) {
		/*.输入验证，如果输入信息为空则提示.*/
		if ("".equalsIgnoreCase(diseaseMainActivity.etSearch.getText().toString().trim())
				|| diseaseMainActivity.etSearch.getText().toString() == null) {
			CommonUtils.showToast("请输入查找关键字！", false);
		} else {
			// The text is trimmed again here, so " flu " is sent as "flu".
			this.diseaseMainActivity.startCOActivity(LX_HealthJKBKDiseaseSearchListActivity.class, "condition",
					diseaseMainActivity.etSearch.getText().toString().trim());
		}
	}
}
