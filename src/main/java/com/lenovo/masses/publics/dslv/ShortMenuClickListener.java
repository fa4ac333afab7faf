/*
 * Click handler for PopBottomMenu. A click on btnMainShort starts LX_MainMenuShortActivity through
 * the current BaseActivity and then finishes the menu; other ids are ignored.
 */
package com.lenovo.masses.publics.dslv;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_MainMenuShortActivity;

final class ShortMenuClickListener implements android.view.View.OnClickListener {
	final PopBottomMenu menu;

	ShortMenuClickListener(PopBottomMenu popbottommenu) {
		super();
		menu = popbottommenu;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnMainShort:
			BaseActivity.currentActivity.startCOActivity(LX_MainMenuShortActivity.class);
			menu.finish();
			break;
		}
	}
}
