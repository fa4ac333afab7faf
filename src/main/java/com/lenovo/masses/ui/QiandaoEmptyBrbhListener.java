/*
 * Confirms a check-in dialog for one row: the row index is fixed at construction and passed to
 * isEmptyBRBH when any button routed here is pressed.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

/**
 * 对话框确认后，按所选位置执行 isEmptyBRBH
 */
final class QiandaoEmptyBrbhListener implements DialogInterface.OnClickListener {
	final LX_QiandaoActivity activity;

	/**
	 * Captured per dialog, so later changes to the activity's itemNumber do not change which row
	 * this acts on.
	 */
	private final int position;

	QiandaoEmptyBrbhListener(LX_QiandaoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.isEmptyBRBH(position);
	}
}
