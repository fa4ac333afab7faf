/*
 * Opens the PopBottomMenu activity on a long press, whichever tile was pressed.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.publics.dslv.PopBottomMenu;

final class MainModuleLongClickListener implements View.OnLongClickListener {
	final MainModuleAdapter owner;

	MainModuleLongClickListener(MainModuleAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onLongClick(View v) {
		BaseActivity.currentActivity.startCOActivity(PopBottomMenu.class);
		// Returning false marks the long press as not consumed.
		return false;
	}
}
