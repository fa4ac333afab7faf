/*
 * Starts a disease keyword search from the editor's send action or the Enter key. A blank trimmed
 * keyword shows a toast. Otherwise the trimmed text is passed as "condition" to the disease
 * search-list activity.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class DiseaseMainSearchAction implements TextView.OnEditorActionListener {
	/*.外部类对象实例.*/
	final LX_HealthJKBKDiseaseMainActivity diseaseMainActivity;
	/*.当前类对象实例化.*/
	DiseaseMainSearchAction(LX_HealthJKBKDiseaseMainActivity diseaseMainActivity) {
		/*.外部类对象实例赋值.*/
		this.diseaseMainActivity = diseaseMainActivity;
	}
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		/*.是否已处理该动作.*/
		boolean handled = false;
		// event can be null for IME actions, so it is checked before the key code is read.
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			/*.输入的信息为空则提示,否则开始查找.*/
			if ("".equalsIgnoreCase(diseaseMainActivity.etSearch.getText().toString().trim())
					|| diseaseMainActivity.etSearch.getText().toString() == null) {
				CommonUtils.showToast("请输入查找关键字！", false);
			} else {
				this.diseaseMainActivity.startCOActivity(LX_HealthJKBKDiseaseSearchListActivity.class, "condition",
						diseaseMainActivity.etSearch.getText().toString().trim());
				handled = true;
			}
		}
		// Returns true only when a search was started; in every other case the editor keeps its
		// default handling.
		return handled;
	}
}
