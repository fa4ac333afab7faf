/*
 * Runs the same blank check and type-based search as the search button, but from the keyboard's
 * send action or an Enter key event.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

/**
 * 搜索患友会
 */
final class DepartmentSearchEditorListener implements TextView.OnEditorActionListener {

	// 外部引用
    final LX_ChatDepartmentListActivity activity;

    // 外部引用
    DepartmentSearchEditorListener(LX_ChatDepartmentListActivity activity) {
        this.activity = activity;
    }

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		// Returns false when the action is neither send nor Enter, or the keyword is blank,
		// leaving the event to the system; it returns true once a non-blank keyword passes, even
		// if the type matches neither branch.
		boolean handled = false;
		// The event is null for plain IME actions, so it is checked before its key code is read.
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null
						&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			String hz = activity.edtSearch.getText().toString();
			if (CommonUtils.isBlank(hz)) {
				if (activity.type.equals("1"))
					CommonUtils.showToast("请先输入患友会关键字", false);
				else if (activity.type.equals("2"))
					CommonUtils.showToast("请先输入医生姓名关键字", false);
				return handled;
			}
			handled = true;
			if (activity.type.equals("1")) {
				activity.searchPatientFriendsByDep(hz);
			} else if (activity.type.equals("2")) {
				activity.getDoctorListByHZ(hz);
			}
		}
		return handled;
	}

}
