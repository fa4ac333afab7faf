/*
 * Switches the check detail screen to the item list: it shows the title list, hides the result
 * panel, marks the detail button as pressed and animates both views.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class ShowCheckDetailClickListener implements View.OnClickListener {
	final LX_MyRecordsCheckDetailActivity activity;

	ShowCheckDetailClickListener(LX_MyRecordsCheckDetailActivity checkDetailActivity) {
		activity = checkDetailActivity;
	}

	public final void onClick(View v) {
		// Visibility is set before the slide animations start, and the button colours always mark
		// exactly one of the two buttons as pressed.
		activity.svCheckResult.setVisibility(View.GONE);
		activity.listTitleLayout.setVisibility(View.VISIBLE);
		activity.btncheckDetail
				.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		activity.btncheckResult
				.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
		CommonUtils.slideOut(activity.listTitleLayout, 0);
		CommonUtils.slideOut(activity.svCheckResult, 1);
	}
}
