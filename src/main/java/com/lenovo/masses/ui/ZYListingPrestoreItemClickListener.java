/*
 * Loads inpatient costs for a whole chosen stay, from its admission time to its discharge time,
 * and labels btnHospitalization with the shortened range.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.domain.Prestore;
import com.lenovo.masses.utils.CommonUtils;

final class ZYListingPrestoreItemClickListener implements
		DialogInterface.OnClickListener {
	final ZYListingPrestoreClickListener owner;

	ZYListingPrestoreItemClickListener(ZYListingPrestoreClickListener owner) {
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
		// Unlike the daily listing, the stay times are passed as they are, with no split into days
		// and no replacement of the end value.
		owner.activity
				.getInpatientCostDetails(zyid, startTime, endTime);
		// Each end keeps its first ten characters for the label, e.g. a 19-character timestamp
		// shows its leading 10; shorter or blank values are shown unchanged.
		String startDate = startTime;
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
