/*
 * Click handler that, on any tap, asks the held LX_AboutActivity to start LX_DeclareActivity
 * through its startCOActivity helper.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class AboutDeclareClickListener implements View.OnClickListener {

	final LX_AboutActivity activity;

	AboutDeclareClickListener(LX_AboutActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.startCOActivity(LX_DeclareActivity.class);
	}
}
