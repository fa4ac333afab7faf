/*
 * Opens the doctor's day-by-day schedule from an appointment detail. It passes the doctor id,
 * doctor name and department name from the detail's model in a Bundle.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class YuYueHistoryDetailDoctorClickListener implements View.OnClickListener {

	// A final reference to the containing outer class for convenient access
	final LX_YuYueHistoryDetailActivity activity;
	
	YuYueHistoryDetailDoctorClickListener(
			LX_YuYueHistoryDetailActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		Bundle b=new Bundle();
		// These keys must match the receiving activity's reads exactly, spelled as written here.
		b.putString("DoctorId", activity.yuYueModel.getYSRYKID());
		b.putString("DoctorName", activity.yuYueModel.getRealYSXM());
		b.putString("DepartnentName",  activity.yuYueModel.getRealKSMC());
		activity.startCOActivity(LX_YuYueDoctorArrangeByDayActivity.class,b);

	}

}
