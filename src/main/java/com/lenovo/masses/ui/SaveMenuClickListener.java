/*
 * Saves the reordered main menu to the session and to MainMenuTable, then closes the editing
 * screen.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.sqlite.MainMenuTable;

final class SaveMenuClickListener implements View.OnClickListener {
	final LX_MainMenuShortActivity activity;

	SaveMenuClickListener(LX_MainMenuShortActivity menuActivity) {
		activity = menuActivity;
	}

	public final void onClick(View v) {
		UserSession.setMainModules(activity.tempList);
		// Rows are stored with 1-based positions, so the third module in tempList is saved with
		// position 3; a new MainMenuTable is made for each row.
		for (int index = 0; index < activity.tempList.size(); index++) {
			MainMenuTable menuTable = new MainMenuTable();
			menuTable.save(index + 1, (MainModule) activity.tempList.get(index));
		}
		// The screen closes only after every row has been written.
		activity.finish();
	}
}
