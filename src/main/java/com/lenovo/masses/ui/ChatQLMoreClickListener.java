/*
 * Click handler that shows the chat activity's popup menu; its body matches
 * ChatQLMenuClickListener's.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ChatQLMoreClickListener implements View.OnClickListener {

	final LX_ChatQLActivity activity;

	ChatQLMoreClickListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.showPopupMenu();
	}
}
