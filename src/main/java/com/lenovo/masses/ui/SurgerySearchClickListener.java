/*
 * Runs a ward search for non-blank text. For blank text it refills listEndemic in place from
 * HospitalDataStore.getEndemics() and reattaches the adapter, undoing an earlier search.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.utils.CommonUtils;

final class SurgerySearchClickListener implements View.OnClickListener {
	final LX_ZYSurgeryMainActivity activity;

	SurgerySearchClickListener(LX_ZYSurgeryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String str = activity.edtSearch.getText().toString();
		if (!CommonUtils.isBlank(str)) {
			activity.searchBQ(str);
		} else {
			// Clearing before addAll stops duplicate rows when the full list is restored more than
			// once.
			activity.listEndemic.clear();
			activity.listEndemic.addAll(HospitalDataStore
					.getEndemics());
			activity.gvSurgery.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
