/*
 * Switches the check detail screen to the result panel: the two views swap visibility, the result
 * button takes the pressed colour, and both views slide in.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

/**
 * Shows the check result view and hides the title list.
 */
final class ShowCheckResultClickListener implements View.OnClickListener {
	final LX_MyRecordsCheckDetailActivity activity;

	ShowCheckResultClickListener(LX_MyRecordsCheckDetailActivity checkDetailActivity) {
		activity = checkDetailActivity;
	}

	public final void onClick(View v) {
		// This reverses ShowCheckDetailClickListener: the same two views and buttons swap states,
		// and slideIn is used in place of slideOut.
		activity.svCheckResult.setVisibility(View.VISIBLE);
		activity.listTitleLayout.setVisibility(View.GONE);
		activity.btncheckResult
				.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		activity.btncheckDetail
				.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
		CommonUtils.slideIn(activity.svCheckResult, 0);
		CommonUtils.slideIn(activity.listTitleLayout, 1);
	}
}
