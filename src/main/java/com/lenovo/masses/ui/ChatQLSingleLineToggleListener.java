/*
 * Click handler that flips the activity's isSingleLine flag and applies it to tvGG, so each tap
 * alternates that text between one line and multiple lines.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ChatQLSingleLineToggleListener implements View.OnClickListener {

	final LX_ChatQLActivity activity;

	ChatQLSingleLineToggleListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.isSingleLine) {
			activity.isSingleLine = false;
		} else {
			activity.isSingleLine = true;
		}

		activity.tvGG.setSingleLine(activity.isSingleLine);
	}
}
