package com.lenovo.masses.ui;

import android.content.DialogInterface;

/**
 * Negative button of the third confirmation dialog. Leaving it empty lets the dialog close with no
 * other effect.
 */
final class DepartmentArrangeThirdCancelListener implements
			DialogInterface.OnClickListener {

		// A final reference to the containing outer class for convenient access
		final LX_YuYueDepartmentArrangeActivity.DepartmentItemClickListener dialogHandler;
		
		DepartmentArrangeThirdCancelListener(
				LX_YuYueDepartmentArrangeActivity.DepartmentItemClickListener li) {
			dialogHandler = li;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
	        //取消操作,什么都不进行			
		}
	}
