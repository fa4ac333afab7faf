/*
 * Shows the stay's days from datelist in a picker dialog, and ZYDailyDateItemClickListener
 * resolves the chosen index.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;

import java.util.List;

final class ZYDailyDateClickListener implements View.OnClickListener {
	final LX_ZYDailyListingActivity activity;

	ZYDailyDateClickListener(LX_ZYDailyListingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.datelist != null) {
			List date = activity.datelist;
			StringBuilder datestrs = new StringBuilder();
			// The dates are joined with | and the trailing | dropped before splitting, e.g. [a, b]
			// becomes a|b|, then a|b, then {a, b}.
			for (int i = 0; i < date.size(); i++) {
				datestrs.append((String) date.get(i)).append("|");
			}
			String[] strs = datestrs.toString()
					.substring(0, datestrs.toString().length() - 1)
					.split("\\|");
			// The dialog takes BaseActivity.currentActivity as its context rather than the listing
			// activity.
			new AlertDialog.Builder(BaseActivity.currentActivity).setTitle("请选择")
					.setItems(strs, new ZYDailyDateItemClickListener(this))
					.show();
		}
	}
}
