/*
 * Click handler that opens SpaceImageDetailActivity with the chat activity's current fileName
 * under the FILEPATH key, which that screen then loads.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ChatQLImageClickListener implements View.OnClickListener {

	final LX_ChatQLActivity activity;

	ChatQLImageClickListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.startCOActivity(SpaceImageDetailActivity.class, SpaceImageDetailActivity.FILEPATH, activity.fileName);
	}
}
