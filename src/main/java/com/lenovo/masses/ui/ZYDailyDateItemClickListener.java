/*
 * Loads one day's inpatient costs: the picked date is widened to a whole-day range from 00:00:00
 * to 23:59:59 for currentZYID, then shown on btnDate.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

final class ZYDailyDateItemClickListener implements
		DialogInterface.OnClickListener {
	final ZYDailyDateClickListener owner;

	ZYDailyDateItemClickListener(ZYDailyDateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes datelist directly, which works because the dialog items were built from
		// datelist in the same order.
		String startTime = (String) owner.activity.datelist.get(which)
				+ " 00:00:00";
		String endTime = (String) owner.activity.datelist.get(which)
				+ " 23:59:59";
		owner.activity.getInpatientCostDetails(owner.activity.currentZYID,
				startTime, endTime);
		owner.activity.btnDate.setText((CharSequence) owner.activity.datelist
				.get(which));
	}
}
