/*
 * Starts the doctor search from the keyboard. The IME search action or an Enter key event runs the
 * same empty-keyword check as the search button, then getDoctorSearchData.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class DoctorSearchEditorActionListener implements TextView.OnEditorActionListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueDoctorSearchActivity activity;
	
	DoctorSearchEditorActionListener(LX_YuYueDoctorSearchActivity act) {
		activity = act;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// event is null for plain IME actions, so it is checked before its key code is read.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if ("".equalsIgnoreCase(activity.etDoctorSearch.getText().toString().trim())
					||activity.etDoctorSearch.getText().toString() == null) {
				 CommonUtils.showToast("请输入查找关键字！", false);
			} else{
				
				activity.getDoctorSearchData();
				// Returns true only after a search starts, marking the action handled. Empty input
				// and other actions return false, leaving default handling in place.
				return true;
			}
		}
		return false;

	}
}
