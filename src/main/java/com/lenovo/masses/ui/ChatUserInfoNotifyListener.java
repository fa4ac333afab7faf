/*
 * Click handler that toggles the activity's pbapp string and sends the new value to the
 * background. If pbapp is anything other than "1", the tap sets it to "1" and shows the off label,
 * gray text and off icon. If it is "1", it goes back to "0" with white text and the on icon. Every
 * tap then queues an i_setPBAPP request carrying hyhid, brbh and the new pbapp.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

final class ChatUserInfoNotifyListener implements View.OnClickListener {

	final LX_ChatUserInfoActivity activity;

	ChatUserInfoNotifyListener(LX_ChatUserInfoActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (!activity.pbapp.equals("1")) {
			activity.pbapp = "1";
			activity.tvNotifi.setText(" 消息不提醒");
			activity.tvNotifi.setTextColor(CommonUtils.getColor(R.color.gray));
			CommonUtils.setDrawableLeft(R.drawable.ic_social_notifications_off,
					activity.tvNotifi);
		} else {
			activity.pbapp = "0";
			activity.tvNotifi.setText(" 消息提醒");
			activity.tvNotifi
					.setTextColor(CommonUtils.getColor(R.color.white));
			CommonUtils.setDrawableLeft(
					R.drawable.ic_social_notifications_white_on,
					activity.tvNotifi);
		}

		ThreadMessage message = ThreadMessage.createThreadMessage(
				"setPBAPPFinished", OperateCode.i_setPBAPP);
		message.setStringData1(activity.hyhid);
		message.setStringData2(activity.brbh);
		message.setStringData3(activity.pbapp);
		activity.sendToBackgroud(message);
	}
}
