/*
 * Handles a choice in the phone-number list dialog. The clicked index selects an entry in
 * CheckInCache's by-phone list, and that entry's BRBH is sent to getQiandaoSignNoCardData together
 * with the FZYYID of the cached by-name record.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.data.CheckInCache;
import com.lenovo.masses.domain.QiandaoByPhone;

import java.util.List;

final class QiandaoPhoneSelectListener implements DialogInterface.OnClickListener {
	final LX_QiandaoActivity activity;

	QiandaoPhoneSelectListener(LX_QiandaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		List<QiandaoByPhone> list = CheckInCache.getCheckInByPhoneList();
		// which is used as a list index, so the cached list must be in the same order as the
		// dialog's items, and the by-name record must already be set.
		activity.getQiandaoSignNoCardData(CheckInCache.getCheckInByName().getFZYYID(),list.get(which).getBRBH());
	}
}
