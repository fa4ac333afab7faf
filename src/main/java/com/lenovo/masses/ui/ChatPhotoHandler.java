/*
 * Receives the outcome of a photo compression on the handler's thread and updates the chat screen:
 * what 0 puts the Bitmap from msg.obj into ivPhoto and shows it, and what 1 shows an "image
 * compression failed" toast.
 */
package com.lenovo.masses.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class ChatPhotoHandler extends Handler {
	final LX_ChatActivity activity;
	
	ChatPhotoHandler(LX_ChatActivity act) {
		super();
		activity = act;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// The progress dialog is hidden before the switch, so every message ends the wait,
		// including an unknown what code.
		activity.hideProgressDialog();
		switch (msg.what) {
			case 0:
				activity.ivPhoto.setImageBitmap((Bitmap)msg.obj);
				activity.ivPhoto.setVisibility(View.VISIBLE);
				break;
			case 1:
				CommonUtils.showToast("图片压缩失败!", false);
				break;
		}
	}
}
