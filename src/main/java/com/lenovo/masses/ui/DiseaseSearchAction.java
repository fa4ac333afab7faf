/*
 * Reruns the disease search from the search-list screen's editor on the send action or the Enter
 * key. A blank keyword shows a toast; otherwise isMore is cleared and getDiseaseByConditionData is
 * called.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class DiseaseSearchAction implements TextView.OnEditorActionListener {
	final LX_HealthJKBKDiseaseSearchListActivity searchListActivity;
	/*.构造函数.*/
	DiseaseSearchAction(LX_HealthJKBKDiseaseSearchListActivity searchListActivity) {
		this.searchListActivity = searchListActivity;
	}
	@Override
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		boolean handled = false;
		//如果是发送动作或回车键
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if ("".equalsIgnoreCase(searchListActivity.etSearch.getText().toString().trim())
					|| searchListActivity.etSearch.getText().toString() == null) {
				CommonUtils.showToast("请输入查找关键字！", false);
			} else {
				// This sets the flag to false. DiseaseSearchLoadTask sets it to true before the
				// same call, so the two paths differ only in this flag.
				this.searchListActivity.isMore = false;
				this.searchListActivity.getDiseaseByConditionData();
				handled = true;
			}
		}
		return handled;
	}

}
