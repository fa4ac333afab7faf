/*
 * Positive-button handler for the exit dialog. It queues an i_setExitPatientFriends background
 * request carrying the activity's brbh, hyhid and the fixed value "2", and names
 * setExitPatientFriendsFinished as the method the result returns to.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;

import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;

final class ChatUserInfoExitConfirmListener implements
		DialogInterface.OnClickListener {

	final ChatUserInfoExitListener parent;

	ChatUserInfoExitConfirmListener(ChatUserInfoExitListener parent) {

		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {

		ThreadMessage threadMessage = ThreadMessage.createThreadMessage(
				"setExitPatientFriendsFinished", OperateCode.i_setExitPatientFriends);
		threadMessage.setStringData1(parent.activity.brbh);
		threadMessage.setStringData2(parent.activity.hyhid);
		threadMessage.setStringData3("2");
		parent.activity.sendToBackgroud(threadMessage);
	}
}
