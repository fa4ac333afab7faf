/*
 * Positive button of the third confirmation dialog for a department schedule row. Pressing it
 * passes the stored schedule entry to the activity's start2Activity and continues to the next
 * confirmation page.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.domain.DepartmentArrange.DepartmentPB;

final class DepartmentArrangeThirdConfirmListener implements
		DialogInterface.OnClickListener {
	
	// A final reference to the containing outer class for convenient access
	final LX_YuYueDepartmentArrangeActivity.DepartmentItemClickListener dialogHandler;
		
	/**
	 * Set when the dialog is created, tying the click to the row that raised it.
	 */
	private final DepartmentPB departmentPB;

	DepartmentArrangeThirdConfirmListener(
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
