/*
 * Shows a dialog offering take photo, album or delete current image, and routes the choice to
 * ChatPickSourceItemListener.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

final class ChatPickSourceClickListener implements View.OnClickListener {
	final LX_ChatActivity activity;

	ChatPickSourceClickListener(LX_ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The order of these items fixes the index that each branch of ChatPickSourceItemListener
		// tests.
		String[] actions = { "拍照", "相册", "删除当前图片" };
		new AlertDialog.Builder(activity).setTitle("打开方式")
				.setItems(actions, new ChatPickSourceItemListener(this)).show();
	}
}
