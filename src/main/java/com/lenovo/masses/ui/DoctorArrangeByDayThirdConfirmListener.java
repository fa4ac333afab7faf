/*
 * Positive button of the third confirmation dialog for a doctor's day entry. Pressing it passes
 * the stored entry to the activity's start2Activity and continues to the next confirmation page.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.domain.DoctorArrangeByDay;

final class DoctorArrangeByDayThirdConfirmListener implements
		DialogInterface.OnClickListener {
	
	// A final reference to the containing outer class for convenient access
	final LX_YuYueDoctorArrangeByDayActivity.ArrangeItemClickListener dialogHandler;
		
	/**
	 * Set when the dialog is created, tying the click to the row that opened it.
	 */
	private final DoctorArrangeByDay doctorDay;

	DoctorArrangeByDayThirdConfirmListener(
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
