/*
 * Handler for the outcome of an image step: message 0 carries a Bitmap to show in ivPhoto, and
 * message 1 reports a compression failure.
 */
package com.lenovo.masses.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class QLHandler extends Handler {

	// 外部引用
	final LX_ChatQLActivity activity;

	// 外部引用
	QLHandler(LX_ChatQLActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The progress dialog is hidden for every message; what values other than 0 and 1 do
		// nothing else.
		activity.hideProgressDialog();
		switch (msg.what) {
		case 0: {
			activity.ivPhoto.setImageBitmap((Bitmap) msg.obj);
			activity.ivPhoto.setVisibility(View.VISIBLE);
			break;
		}
		case 1: {
			CommonUtils.showToast("图片压缩失败!", false);
			break;
		}
		}
	}

}
