/*
 * Flips btnSex between the two gender states, keeping its tag and its icon in step.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;

final class SexToggleClickListener implements View.OnClickListener {
	final LX_YuYueTypeActivity activity;

	SexToggleClickListener(LX_YuYueTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag is set as an Integer, so it is compared through toString; any tag other than 1
		// switches to 1 and the male icon.
		if (activity.btnSex.getTag().toString().equals("1")) {
			activity.btnSex.setTag(2);
			activity.btnSex.setBackgroundResource(R.drawable.i_sex_f);
		} else {
			activity.btnSex.setTag(1);
			activity.btnSex.setBackgroundResource(R.drawable.i_sex_m);
		}
	}
}
