/*
 * Click handler that shows a titled list dialog with three choices. Their array order (0, 1, 2) is
 * the index ChatQLPhotoChoiceListener switches on, so reordering the items changes which action
 * runs.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.view.View;

final class ChatQLPhotoDialogClickListener implements View.OnClickListener {

	final LX_ChatQLActivity activity;

	ChatQLPhotoDialogClickListener(LX_ChatQLActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		String[] items = new String[3];
		items[0] = "拍照";
		items[1] = "相册";
		items[2] = "删除当前图片";
		new AlertDialog.Builder(activity).setTitle("打开方式")
				.setItems(items, new ChatQLPhotoChoiceListener(this))
				.show();
	}
}
