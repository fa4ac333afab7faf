/*
 * Opens the surgery detail screen for the surgery held in HospitalDataStore, passing its BQID and
 * BQMC in the bundle.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.data.HospitalDataStore;

final class SurgeryDetailClickListener implements View.OnClickListener {
	final LX_ZYSurgeryMainActivity activity;

	SurgeryDetailClickListener(LX_ZYSurgeryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		// Both values are read from HospitalDataStore at click time, so they reflect whichever
		// surgery it holds when the button is tapped.
		bundle.putString("BQID",
				HospitalDataStore.getSurgery().getBQID());
		bundle.putString("BQMC",
				HospitalDataStore.getSurgery().getBQMC());
		activity.startCOActivity(LX_ZYSurgeryDetailActivity.class, bundle);
	}
}
