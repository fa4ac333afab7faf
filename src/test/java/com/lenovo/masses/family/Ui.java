package com.lenovo.masses.family;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.publics.zxing.activity.CaptureActivity;
import com.lenovo.masses.publics.zxing.camera.CameraFrameSource;

import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;

/** What a person does on this area's screens besides the shared steps: find a list row, scan a code. */
final class Ui {

	/**
	 * Holds only static steps and is never instantiated.
	 */
	private Ui() {
	}

	/** The row of a list that shows the text. */
	static View row(Activity activity, String text) {
		View view = Person.find(activity.getWindow().getDecorView(), text);
		// The text must sit inside a list row. Otherwise the climb walks past the window's root
		// view and fails.
		while (!(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	/**
	 * Puts a QR code of the text in front of the camera, follows the top screen to the scan
	 * screen, waits for it to return, and hands its result back to the screen that asked.
	 */
	static void scan(Host host, String text) throws Exception {
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				// Opaque black for set modules, opaque white elsewhere, the same size as the code
				// so no scaling is needed.
				frame.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		// CameraFrameSource reads the camera picture from this file, so it must be written before
		// the scan screen starts. Mode 0 is private and replaces any earlier frame.
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(CameraFrameSource.FRAME_FILE, 0)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Kept before follow, which moves the top to the scan screen.
		Activity asking = host.top();
		Activity capture = host.follow();
		if (!(capture instanceof CaptureActivity)) {
			throw new AssertionError("the scan screen did not open");
		}
		host.until(capture::isFinishing);
		int code = shadowOf(capture).getResultCode();
		Intent result = shadowOf(capture).getResultIntent();
		host.back();
		// The host does not return a finished screen's result by itself, so the code and data are
		// delivered to the asking screen by hand.
		shadowOf(asking).receiveResult(new Intent(asking, CaptureActivity.class), code, result);
		host.idle();
	}
}
