/*
 * Click handler for the chat-record add action, whose target depends on mTopBar's tag. Tag 1 opens
 * LX_ChatAddJKZSActivity. Tags 2 and 3 both open LX_ChatDepartmentListActivity, with TYPE "2" and
 * "1" respectively. Any other tag does nothing.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class ChatRecordTopBarClickListener implements View.OnClickListener {

	final LX_ChatRecordActivity activity;

	ChatRecordTopBarClickListener(LX_ChatRecordActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.mTopBar.getTag().toString().equals("1"))
			activity.startCOActivity(LX_ChatAddJKZSActivity.class);
		else if (activity.mTopBar.getTag().toString().equals("2"))
			activity.startCOActivity(LX_ChatDepartmentListActivity.class, "TYPE", "2");
		else if (activity.mTopBar.getTag().toString().equals("3"))
			activity.startCOActivity(LX_ChatDepartmentListActivity.class, "TYPE", "1");		
	}
}
