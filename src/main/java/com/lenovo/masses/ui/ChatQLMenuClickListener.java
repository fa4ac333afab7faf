/*
 * Click handler that, on any tap of its view, shows the chat activity's popup menu.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ChatQLMenuClickListener implements View.OnClickListener {

	final LX_ChatQLActivity activity;

	ChatQLMenuClickListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.showPopupMenu();
	}
}
