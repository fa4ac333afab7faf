package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

/**
 * 按钮事件 查询
 *
 */
final class DrugMainSearchClick implements View.OnClickListener {
	final LX_HealthJKBKDrugMainActivity mainActivity;
	DrugMainSearchClick(LX_HealthJKBKDrugMainActivity mainActivity) {
		/*.Initialize the activity.*/
		this.mainActivity = mainActivity;
	}

	/**
	 * Empty or blank input shows a toast; otherwise the trimmed text is passed as "condition".
	 */
	public final void onClick(View v) {
		/*.If the key word is not empty,transfer it to another searchlist activity to search.*/
		if ("".equalsIgnoreCase(mainActivity.etSearch.getText().toString().trim())
				|| mainActivity.etSearch.getText().toString() == null) {
			/*.If the key word is empty,show the message.*/
			CommonUtils.showToast("请输入查找关键字！", false);
		} else {
			/*.Search the keyword.*/
			this.mainActivity.startCOActivity(LX_HealthJKBKDrugSearchListActivity.class, "condition",
					mainActivity.etSearch.getText().toString().trim());
		}
	}
}
