/*
 * Shows the stays listed in prestoreStr, split on |, in a picker and hands the choice to
 * ZYPrestoreItemClickListener.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.utils.CommonUtils;

final class ZYPrestoreClickListener implements View.OnClickListener {
	final LX_ZYPrestoreActivity activity;

	ZYPrestoreClickListener(LX_ZYPrestoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!CommonUtils.isBlank(activity.prestoreStr)) {
			// The prestoreStr labels must follow prestoreList's order, since the chosen index is
			// applied to that list.
			String[] strs = activity.prestoreStr.split("\\|");
			new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("请选择")
					.setItems(strs, new ZYPrestoreItemClickListener(this))
					.show();
		}
	}
}
