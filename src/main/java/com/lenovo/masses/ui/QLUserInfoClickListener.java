/*
 * Opens the user-info screen with the activity's hyhid and the PBAPP of the static
 * currentPatientFriends, then closes the popup menu.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

final class QLUserInfoClickListener implements View.OnClickListener {

	// 外部引用
	final LX_ChatQLActivity activity;

	// 外部引用
	QLUserInfoClickListener(LX_ChatQLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("HYHID", activity.hyhid);
		// currentPatientFriends is static and must be non-null when this click fires.
		bundle.putString("PBAPP", LX_ChatQLActivity.currentPatientFriends
				.getPBAPP());
		activity.startCOActivity(LX_ChatUserInfoActivity.class, bundle);
		activity.hidePopupMenu();
	}

}
