/*
 * Starts a drug keyword search from the editor's send action or the Enter key. A blank trimmed
 * keyword shows a toast; otherwise the trimmed text opens the drug search-list activity as
 * "condition".
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

/**
 * 编辑框提交事件 
 *
 */
final class DrugMainSearchAction implements TextView.OnEditorActionListener {
	final LX_HealthJKBKDrugMainActivity mainActivity;
	/*.Constructor with a parameter.*/
	DrugMainSearchAction(LX_HealthJKBKDrugMainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean actionResult = false;
		// event can be null for IME actions, so it is checked before the key code is read.
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if ("".equalsIgnoreCase(mainActivity.etSearch.getText().toString().trim())
					|| mainActivity.etSearch.getText().toString() == null) {
				/*.Show Error.*/
				CommonUtils.showToast("请输入查找关键字！", false);
			} else {
				/*.If the keyword is not empty,start the searchlist activity.*/
				this.mainActivity.startCOActivity(LX_HealthJKBKDrugSearchListActivity.class, "condition",
						mainActivity.etSearch.getText().toString().trim());
				actionResult = true;
			}
		}
		// Returns true only after a search starts; a blank keyword or any other action returns
		// false.
		return actionResult;
	}
}
