/*
 * Opens the web page behind a tapped ad, using the tap position to look up the ad in listMainAd.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.domain.MainAd;
import com.lenovo.masses.utils.CommonUtils;

final class AdItemClickListener implements AdapterView.OnItemClickListener {
	final LX_MainActivity activity;

	AdItemClickListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// Ads with a blank URL ignore the tap, so no empty page is opened.
		if (!CommonUtils.isBlank(((MainAd) activity.listMainAd.get(i)).getURL())) {
			activity.startCOActivity(
					LX_DoctorBusinessCardWebActivity.class,
					"URL",
					((MainAd) activity.listMainAd.get(i)).getURL());
		}
	}
}
