/*
 * Offers the stays listed in prestoreStr, split on |, and hands the choice to
 * ZYListingPrestoreItemClickListener.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.utils.CommonUtils;

final class ZYListingPrestoreClickListener implements View.OnClickListener {
	final LX_ZYListingActivity activity;

	ZYListingPrestoreClickListener(LX_ZYListingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!CommonUtils.isBlank(activity.prestoreStr)) {
			// The selection index is used on prestoreList, so prestoreStr must list the stays in
			// that list's order.
			String[] strs = activity.prestoreStr.split("\\|");
			new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("请选择")
					.setItems(strs, new ZYListingPrestoreItemClickListener(this))
					.show();
		}

	}
}
