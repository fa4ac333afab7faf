/*
 * Stand-in for the device camera's preview frames, which CaptureActivity decodes. The camera is a
 * device and is not rebuilt: each frame is the picture in the app's private file scan_frame.png,
 * or none while that file is missing.
 */
package com.lenovo.masses.publics.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class CameraFrameSource {
	public static final String FRAME_FILE = "scan_frame.png";
	private final Context context;

	public CameraFrameSource(Context context) {
		this.context = context;
	}

	public Bitmap takeFrame() {
		File file = context.getFileStreamPath(FRAME_FILE);
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}
}
