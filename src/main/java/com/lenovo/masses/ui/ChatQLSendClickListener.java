/*
 * Click handler for the chat send button that turns the typed text and any attached image into a
 * ChatQLMessage. It appends the message to the activity's list with status "sending", clears the
 * image attachment and hands the message to seedMessage. Sender name, sex label and target come
 * from HospitalDataStore's patient and the activity's fields.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.ChatQLMessage;
import com.lenovo.masses.utils.CommonUtils;

final class ChatQLSendClickListener implements View.OnClickListener {

	final LX_ChatQLActivity activity;

	ChatQLSendClickListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// Sending needs either non-blank text or a still-visible ivPhoto, so an image alone is
		// enough; blank text with a hidden image only shows the toast.
		if (!CommonUtils.isBlank(activity.edtChatMessage.getText().toString()) || activity.ivPhoto.getVisibility() != View.GONE) {
			ChatQLMessage message = new ChatQLMessage();
			message.setLTNR(activity.edtChatMessage.getText().toString().trim());
			String str = HospitalDataStore.getPatient().getBRNC();
			
			// A blank BRNC falls back to BRXM, so the sender name is filled either way.
			if (!CommonUtils.isBlank(str)) {
				message.setBRNC(str);
			}else{
				message.setBRNC(HospitalDataStore.getPatient().getBRXM());
			}
			message.setStatus("sending");
			message.setDMT(activity.fileName);
			message.setBRBH(activity.brbh);
			// Any BRXB value other than "1" (case-insensitive) maps to the second label.
			if(HospitalDataStore.getPatient().getBRXB().equalsIgnoreCase("1"))
				str = "男";
			else 
				str = "女";
			message.setBRXB(str);
			message.setHYHID(activity.hyhid);
			if(!activity.isPrivate)
				message.setLTDX("0");
			else
				message.setLTDX(activity.brbh);
			
			activity.listmessages.add(message);
			activity.adapter.notifyDataSetChanged();
			activity.ivPhoto.setImageBitmap(null);
			activity.ivPhoto.setVisibility(View.GONE);
			activity.fileName = "";
			// The index passed is the slot just appended; the sender keeps the message itself to
			// update its status later.
			activity.seedMessage(message,activity.listmessages.size() - 1);
		}else{
			CommonUtils.showToast("请先添加内容或图片！", false);
		}
	}
}
