/*
 * Switches the daily listing to a chosen stay: it records the stay's ZYID, builds the days between
 * admission and discharge, loads costs for the first day and labels both buttons. The currentZYID
 * and datelist set here are what ZYDailyDateItemClickListener reads later.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.domain.Prestore;
import com.lenovo.masses.utils.CommonUtils;

final class ZYDailyPrestoreItemClickListener implements
		DialogInterface.OnClickListener {
	final ZYDailyPrestoreClickListener owner;

	ZYDailyPrestoreItemClickListener(ZYDailyPrestoreClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String zyid = ((Prestore) owner.activity.prestoreList.get(which))
				.getZYID();
		String startTime = ((Prestore) owner.activity.prestoreList.get(which))
				.getBQRYSJ();
		String endTime = ((Prestore) owner.activity.prestoreList.get(which))
				.getBQCYSJ();

		owner.activity.currentZYID = zyid;
		// An end of 至今 (to date) marks an ongoing stay and is replaced by the current time, which
		// both the day range and the label then use.
		if (endTime.equals("至今")) {
			endTime = CommonUtils.getCurrentTime();
		}
		owner.activity.datelist = CommonUtils.getDateRange(startTime, endTime);
		owner.activity.btnDate.setText((CharSequence) owner.activity.datelist
				.get(0));
		String dayStart = (String) owner.activity.datelist.get(0) + " 00:00:00";
		String dayEnd = (String) owner.activity.datelist.get(0) + " 23:59:59";
		owner.activity
				.getInpatientCostDetails(owner.activity.currentZYID, dayStart,
						dayEnd);
		String startDate = startTime;
		// The label keeps only the first ten characters of each end, e.g. a 19-character timestamp
		// shows its leading 10; shorter or blank values pass through unchanged.
		if (!CommonUtils.isBlank(startDate) && startDate.length() > 10) {
			startDate = startTime.substring(0, 10);
		}
		String endDate = endTime;
		if (!CommonUtils.isBlank(endDate) && endDate.length() > 10) {
			endDate = endTime.substring(0, 10);
		}
		owner.activity.btnHospitalization.setText(startDate + "~" + endDate);
	}
}
