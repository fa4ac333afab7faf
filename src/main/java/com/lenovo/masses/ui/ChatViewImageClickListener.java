/*
 * Opens SpaceImageDetailActivity for the attached image, passing the activity's fileName under the
 * FILEPATH key.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ChatViewImageClickListener implements View.OnClickListener {
	final LX_ChatActivity activity;

	ChatViewImageClickListener(LX_ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startCOActivity(SpaceImageDetailActivity.class, "FILEPATH", activity.fileName);
	}
}
