/*
 * Click handler that asks for confirmation in an AlertDialog. The negative button is wired to
 * ChatUserInfoExitCancelListener and the positive one to ChatUserInfoExitConfirmListener, and both
 * receive this listener so they can reach the activity.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

final class ChatUserInfoExitListener implements View.OnClickListener {

	final LX_ChatUserInfoActivity activity;

	ChatUserInfoExitListener(LX_ChatUserInfoActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage("退出该患友会吗？")
				.setNegativeButton("取消",
						new ChatUserInfoExitCancelListener(this))
				.setPositiveButton("确定",
						new ChatUserInfoExitConfirmListener(this)).show();
	}
}
