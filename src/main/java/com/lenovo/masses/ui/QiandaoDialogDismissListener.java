/*
 * Resets the check-in screen's itemNumber to -1 when its dialog button is pressed. This is the
 * same value the row click listener writes whenever it refuses a check-in.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class QiandaoDialogDismissListener implements DialogInterface.OnClickListener {
	final LX_QiandaoActivity activity;

	QiandaoDialogDismissListener(LX_QiandaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.itemNumber = -1;
	}
}
