/*
 * Positive button of the first confirmation dialog on the doctor's by-day schedule. It holds the
 * day entry that raised the dialog and, on click, hands it to the activity's start2Activity for
 * the next confirmation page.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.domain.DoctorArrangeByDay;

final class DoctorArrangeByDayFirstConfirmListener implements
		DialogInterface.OnClickListener {
	
	// A final reference to the containing outer class for convenient access
	final LX_YuYueDoctorArrangeByDayActivity.ArrangeItemClickListener dialogHandler;
		
	/**
	 * Captured when the dialog is built, so the click acts on the row that opened it.
	 */
	private final DoctorArrangeByDay doctorDay;

	DoctorArrangeByDayFirstConfirmListener(
			LX_YuYueDoctorArrangeByDayActivity.ArrangeItemClickListener li, 
			DoctorArrangeByDay doc) {
		dialogHandler = li;
		doctorDay=doc;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
          //第二步，进入下一确认页面				
		dialogHandler.activity.start2Activity(doctorDay);
	}
}
