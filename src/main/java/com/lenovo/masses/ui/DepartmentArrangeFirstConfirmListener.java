/*
 * Positive button of the first confirmation dialog raised from the department schedule list. It
 * holds the schedule entry that opened the dialog and, on click, passes it to the activity's
 * start2Activity to reach the next confirmation page.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.domain.DepartmentArrange.DepartmentPB;

final class DepartmentArrangeFirstConfirmListener implements
		DialogInterface.OnClickListener {
	
	// A final reference to the containing outer class for convenient access
	final LX_YuYueDepartmentArrangeActivity.DepartmentItemClickListener dialogHandler;
		
	/**
	 * Captured when the dialog is built, so the click acts on the row that raised it.
	 */
	private final DepartmentPB departmentPB;

	DepartmentArrangeFirstConfirmListener(
			LX_YuYueDepartmentArrangeActivity.DepartmentItemClickListener li, 
			DepartmentPB dp) {
		dialogHandler = li;
		departmentPB=dp;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
          //第二步，进入下一确认页面				
		dialogHandler.activity.start2Activity(departmentPB);
	}
}
