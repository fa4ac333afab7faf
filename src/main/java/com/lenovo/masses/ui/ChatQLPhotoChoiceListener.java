/*
 * Handles a pick from the three-item dialog built by ChatQLPhotoDialogClickListener. Index 0 calls
 * openCamera, index 1 calls openPhotos, and any other index clears the attached image.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;
import android.view.View;

final class ChatQLPhotoChoiceListener implements
		DialogInterface.OnClickListener {

	final ChatQLPhotoDialogClickListener parent;

	ChatQLPhotoChoiceListener(ChatQLPhotoDialogClickListener parent) {

		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {

		if (which == 0) {
			parent.activity.openCamera();
		} else if (which == 1) {
			parent.activity.openPhotos();
		} else {

			// Hiding ivPhoto matters because the send handler treats a visible ivPhoto as an
			// attached image.
			parent.activity.ivPhoto.setImageBitmap(null);
			parent.activity.ivPhoto.setVisibility(View.GONE);
			parent.activity.fileName = "";
		}

	}
}
