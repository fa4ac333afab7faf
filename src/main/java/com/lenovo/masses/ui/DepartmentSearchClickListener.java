/*
 * Runs a keyword search from the search box when clicked, routing type "1" to the patient-group
 * search and type "2" to the doctor search.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class DepartmentSearchClickListener implements View.OnClickListener {

	// 外部引用
    final LX_ChatDepartmentListActivity activity;

    // 外部引用
    DepartmentSearchClickListener(LX_ChatDepartmentListActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
		String hz = activity.edtSearch.getText().toString();
		// A blank keyword shows a type-specific hint and stops; with any other type no hint is
		// shown, and a non-blank keyword starts no search.
		if (CommonUtils.isBlank(hz)) {
			if (activity.type.equals("1"))
				CommonUtils.showToast("请先输入患友会关键字", false);
			else if (activity.type.equals("2"))
				CommonUtils.showToast("请先输入医生姓名关键字", false);
			return;
		}
		if (activity.type.equals("1")) {
			activity.searchPatientFriendsByDep(hz);
		} else if (activity.type.equals("2")) {
			activity.getDoctorListByHZ(hz);
		}
	}

}
