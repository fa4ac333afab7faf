package com.lenovo.masses.ui;

import android.content.DialogInterface;

/**
 * Negative button of the second confirmation dialog. It only lets the dialog close, and changes no
 * state.
 */
final class DepartmentArrangeSecondCancelListener implements
			DialogInterface.OnClickListener {

		// A final reference to the containing outer class for convenient access
		final LX_YuYueDepartmentArrangeActivity.DepartmentItemClickListener dialogHandler;
		
		DepartmentArrangeSecondCancelListener(
				LX_YuYueDepartmentArrangeActivity.DepartmentItemClickListener li) {
			dialogHandler = li;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
	        //取消操作,什么都不进行			
		}
	}
