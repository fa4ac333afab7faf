/*
 * Click handler that switches the chat-record screen to tab 3 unless that tab is already current.
 * It restyles the list with a white background and 1-pixel dividers and swaps in adapterHYH. It
 * then calls showDialog before requesting data through getHYHlist.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class ChatRecordFriendsTabListener implements View.OnClickListener {

	final LX_ChatRecordActivity activity;

	ChatRecordFriendsTabListener(LX_ChatRecordActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (!activity.mTopBar.getTag().toString().equals("3")) {
			
			activity.mTopBar.setTitleText("患友会");
			activity.mTopBar.setTag(3);
			activity.tvAddTitle.setText("加入其它患友会");
			activity.lvChatRecord.setDividerHeight(1);
			activity.lvChatRecord.setBackgroundColor(CommonUtils.getColor(R.color.white));
			activity.lvChatRecord.setAdapter(activity.adapterHYH);
			activity.adapterHYH.notifyDataSetChanged();
			activity.setLayoutBackground(activity.llYHY);
			activity.showDialog();
			activity.getHYHlist();
		}
	}
}
