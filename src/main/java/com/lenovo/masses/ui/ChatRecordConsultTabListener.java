/*
 * Click handler for one of three chat-record tabs that share mTopBar's tag as the current-tab
 * marker (1, 2 or 3). This one switches to tab 2 and reloads through getChatRecordList.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class ChatRecordConsultTabListener implements View.OnClickListener {

	final LX_ChatRecordActivity activity;

	ChatRecordConsultTabListener(LX_ChatRecordActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// The tag is stored as an Integer but compared through toString, so 2 reads as "2".
		// Tapping the tab that is already selected does nothing and skips the reload.
		if (!activity.mTopBar.getTag().toString().equals("2")) {
			activity.mTopBar.setTitleText("健康咨询");
			activity.mTopBar.setTag(2);
			activity.tvAddTitle.setText("咨询其他医生");
			activity.setLayoutBackground(activity.llYLZX);
			activity.lvChatRecord.setDividerHeight(1);
			activity.lvChatRecord.setBackgroundColor(CommonUtils.getColor(R.color.white));
			activity.lvChatRecord.setAdapter(activity.adapterYLZX);
			activity.adapterYLZX.notifyDataSetChanged();
			activity.getChatRecordList();
		}
	}
}
