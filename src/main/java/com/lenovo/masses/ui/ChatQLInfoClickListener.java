/*
 * Click handler that bundles the chat activity's hyhmc, jbgjz and hyhjj strings under matching
 * upper-case keys. It opens LX_ChatQLInfoActivity with them, then closes the popup menu.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class ChatQLInfoClickListener implements View.OnClickListener {

	final LX_ChatQLActivity activity;

	ChatQLInfoClickListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		Bundle bundle = new Bundle();
		bundle.putString("HYHMC", activity.hyhmc);
		bundle.putString("JBGJZ", activity.jbgjz);
		bundle.putString("HYHJJ", activity.hyhjj);
		activity.startCOActivity(LX_ChatQLInfoActivity.class, bundle);
		activity.hidePopupMenu();
	}
}
