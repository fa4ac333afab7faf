/*
 * Confirmed exit: clears the stored patient data through UserSession, then finishes the personal
 * center activity reached through parent.activity.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.data.UserSession;

final class ExitConfirmClickListener implements DialogInterface.OnClickListener {
	final ExitClickListener parent;

	ExitConfirmClickListener(ExitClickListener parent) {
		this.parent = parent;
	}



	/**
	 * 响应退出确定点击事件
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Clearing runs before finish, so the session data is already gone when the activity
		// closes.
		UserSession.clearPatientData();
		parent.activity.finish();
	}
}
