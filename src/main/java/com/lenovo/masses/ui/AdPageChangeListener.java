/*
 * Keeps the ad indicator dots in step with the gallery and records the selected index in
 * positionAd, which AdCarouselHandler reads to choose the next ad.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.R;

final class AdPageChangeListener implements AdapterView.OnItemSelectedListener {
	final LX_MainActivity activity;

	AdPageChangeListener(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onItemSelected(AdapterView<?> adapterview, View view,
			int i, long l) {
		activity.positionAd = i;
		// Exactly one dot is focused, the one at the selected index; the others are reset so the
		// previous highlight is cleared.
		for (int j = 0; j < activity.tips.length; j++) {
			if (j == i) {
				activity.tips[j]
						.setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				activity.tips[j]
						.setBackgroundResource(R.drawable.page_indicator_unfocused);
			}
		}
	}

	public final void onNothingSelected(AdapterView<?> adapterview) {

	}
}
