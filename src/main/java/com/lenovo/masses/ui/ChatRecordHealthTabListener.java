/*
 * Click handler that switches the chat-record screen to tab 1 unless that tab is already current.
 * It swaps in adapterJKZS and reloads through getJKZSlist.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class ChatRecordHealthTabListener implements View.OnClickListener {

	final LX_ChatRecordActivity activity;

	ChatRecordHealthTabListener(LX_ChatRecordActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (!activity.mTopBar.getTag().toString().equals("1")) {
			activity.mTopBar.setTitleText("健康自述");
			activity.mTopBar.setTag(1);
			activity.tvAddTitle.setText("添加健康自述");
			activity.setLayoutBackground(activity.llJKZS);
			// Unlike tabs 2 and 3, this list uses no dividers and a transparent background.
			activity.lvChatRecord.setDividerHeight(0);
			activity.lvChatRecord.setBackgroundColor(CommonUtils.getColor(R.color.transparent));
			activity.lvChatRecord.setAdapter(activity.adapterJKZS);
			activity.adapterJKZS.notifyDataSetChanged();
			activity.getJKZSlist();
		}
	}
}
