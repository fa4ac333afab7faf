/*
 * Offers the stays listed in prestoreStr, split on |, and hands the choice to
 * ZYDailyPrestoreItemClickListener.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.utils.CommonUtils;

final class ZYDailyPrestoreClickListener implements View.OnClickListener {
	final LX_ZYDailyListingActivity activity;

	ZYDailyPrestoreClickListener(LX_ZYDailyListingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!CommonUtils.isBlank(activity.prestoreStr)) {
			// The picked index is later used on prestoreList, so the labels in prestoreStr must be
			// in the same order as that list.
			String[] strs = activity.prestoreStr.split("\\|");
			new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("请选择")
					.setItems(strs, new ZYDailyPrestoreItemClickListener(this))
					.show();
		}
	}
}
