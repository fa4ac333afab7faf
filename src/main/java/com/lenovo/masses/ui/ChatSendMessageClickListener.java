/*
 * Builds a ChatMessage from the typed text and any attached image, appends it to the chat list
 * with status sending, clears the attachment and passes the message to seedMessage.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.domain.ChatMessage;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.utils.CommonUtils;

final class ChatSendMessageClickListener implements View.OnClickListener {
	final LX_ChatActivity activity;

	ChatSendMessageClickListener(LX_ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Sending is refused only when the text is blank and no image is shown; text alone or an
		// image alone is enough.
		if (CommonUtils.isBlank(activity.edtChatMessage.getText().toString()) && activity.ivPhoto.getVisibility() == View.GONE) {
			CommonUtils.showToast("请先添加内容或图片！", false);
		} else {
			ChatMessage chatmessage = new ChatMessage();
			chatmessage.setText(activity.edtChatMessage.getText().toString().trim());
			chatmessage.setYSYHID(0L);
			chatmessage.setXM(HospitalDataStore.getPatient().getBRXM());
			chatmessage.setStatus("sending");
			// The message id is its index in listmessages when it was sent; it is stored with the
			// message, and the status update finds the message itself.
			chatmessage.setMessageId(activity.listmessages.size());
			// fileName must be read here, before it is cleared below, or the attachment would be
			// lost from the message.
			chatmessage.setURL(activity.fileName);
			chatmessage.setBRBH(activity.brbh);
			chatmessage.setJLID(activity.jlid);
			
			activity.listmessages.add(chatmessage);
			activity.adapter.notifyDataSetChanged();
			// Hiding ivPhoto and clearing fileName reset the attachment, so the next send starts
			// without an image.
			activity.ivPhoto.setImageBitmap(null);
			activity.ivPhoto.setVisibility(View.GONE);
			activity.fileName = "";
			activity.seedMessage(chatmessage);
		}
	}

}
