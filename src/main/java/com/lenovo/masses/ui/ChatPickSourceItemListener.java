/*
 * Acts on the image-source choice: index 0 opens the camera, 1 opens the photo album, and any
 * other index removes the attached image.
 */
package com.lenovo.masses.ui;

import android.content.DialogInterface;
import android.view.View;

final class ChatPickSourceItemListener implements
		DialogInterface.OnClickListener {
	final ChatPickSourceClickListener owner;

	ChatPickSourceItemListener(ChatPickSourceClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Delete is the fallback branch, so it handles every index other than 0 and 1.
		if (which == 0) {
			owner.activity.openCamera();
		} else if (which == 1) {
			owner.activity.openPhotos();
		} else {
			// 删除当前图片
			owner.activity.ivPhoto.setImageBitmap(null);
			// Hiding ivPhoto matters because the send handler treats a GONE photo as no image
			// attached.
			owner.activity.ivPhoto.setVisibility(View.GONE);
			// Clearing fileName drops the attachment from the next message, since the send handler
			// copies fileName into the message URL.
			owner.activity.fileName = "";
		}
	}
}
