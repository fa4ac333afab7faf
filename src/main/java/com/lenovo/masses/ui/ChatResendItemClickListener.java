/*
 * Resends a chat message when its list row is tapped, but only if that message is marked sendFail.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.utils.CommonUtils;

final class ChatResendItemClickListener implements AdapterView.OnItemClickListener {
	final LX_ChatActivity activity;

	ChatResendItemClickListener(LX_ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String status = ((ChatMessage) activity.listmessages.get(position)).getStatus();
		// A blank status or any other status, such as sending, is ignored, so a message already in
		// flight is not sent again by tapping its row.
		if (!CommonUtils.isBlank(status) && status.equals("sendFail")) {
			ChatMessage chatmessage = (ChatMessage) activity.listmessages.get(position);
			chatmessage.setStatus("sending");
			// The id is reset to the row position; the status update finds the message itself.
			chatmessage.setMessageId(position);
			// Refreshing before seedMessage makes the row show as sending while the send is under
			// way.
			activity.adapter.notifyDataSetChanged();
			activity.seedMessage(chatmessage);
		}
	}
}
