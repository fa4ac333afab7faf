/*
 * Click handler for the nickname button that uses its own label as its state. While the label
 * reads "编辑", a tap toggles between the edit box and the text view. Otherwise a tap saves the
 * typed nickname: it shows the name locally and queues an i_setNickName request carrying brbh and
 * the nickname.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

final class ChatUserInfoEditListener implements View.OnClickListener {

	final LX_ChatUserInfoActivity activity;

	ChatUserInfoEditListener(LX_ChatUserInfoActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.btnEdit.getText().toString().equals("编辑")) {
			if (activity.edtYHNC.getVisibility() == View.GONE) {
				activity.edtYHNC.setVisibility(View.VISIBLE);
				activity.tvYHNC.setVisibility(View.GONE);
				activity.btnEdit.setText("完成");
			} else {
				activity.edtYHNC.setVisibility(View.GONE);
				activity.tvYHNC.setVisibility(View.VISIBLE);
				activity.btnEdit.setText("编辑");
			}
		} else {
			String nickname = activity.edtYHNC.getText().toString();
			// A blank entry keeps the edit box open and the label unchanged, so the next tap
			// retries the save.
			if (CommonUtils.isBlank(nickname)) {
				CommonUtils.showToast("请先输入昵称!", false);
			} else {
				activity.edtYHNC.setVisibility(View.GONE);
				activity.tvYHNC.setText(nickname);
				activity.tvYHNC.setVisibility(View.VISIBLE);
				activity.btnEdit.setText("编辑");
				ThreadMessage threadMessage = ThreadMessage.createThreadMessage(
						 "setUserNCFinished", OperateCode.i_setNickName);
				threadMessage.setStringData1(activity.brbh);
				threadMessage.setStringData2(nickname);
				activity.sendToBackgroud(threadMessage);
			}
		}

	}
}
