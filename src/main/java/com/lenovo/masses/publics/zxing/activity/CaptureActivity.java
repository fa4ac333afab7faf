package com.lenovo.masses.publics.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lenovo.masses.R;
import com.lenovo.masses.publics.zxing.camera.CameraFrameSource;

/**
 * 二维码/条码扫描 (layout camera). Camera frames are decoded with zxing until one holds a code,
 * whose text is returned as RESULT_OK with extra "result". The cancel button or back returns
 * RESULT_CANCELED, the default result.
 */
public class CaptureActivity extends Activity implements View.OnClickListener {
	// Time between two frames tried
	private static final long FRAME_INTERVAL = 200;

	private DecodeTask decodeTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		findViewById(R.id.btn_cancel_scan).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh task is made on every resume, since an AsyncTask runs only once.
		decodeTask = new DecodeTask();
		decodeTask.execute(new CameraFrameSource(this));
	}

	@Override
	protected void onPause() {
		// The loop ends at its next check. A cancelled task never reaches onPostExecute, so
		// pausing does not finish the screen.
		decodeTask.cancel(true);
		super.onPause();
	}

	// 取消扫描
	@Override
	public void onClick(View view) {
		finish();
	}

	static String decode(Bitmap frame) throws NotFoundException {
		int width = frame.getWidth();
		int height = frame.getHeight();
		// ARGB pixels row by row with the stride equal to the width; 640x480 gives 307200 ints.
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		// Throws NotFoundException when the frame holds no code.
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(width, height, pixels)))).getText();
	}

	/**
	 * Tries frame after frame off the UI thread until one decodes or the screen pauses.
	 */
	private final class DecodeTask extends AsyncTask<CameraFrameSource, Void, String> {
		@Override
		protected String doInBackground(CameraFrameSource... sources) {
			while (!isCancelled()) {
				Bitmap frame = sources[0].takeFrame();
				if (frame != null) {
					try {
						// The first frame that decodes ends the task.
						return decode(frame);
					} catch (NotFoundException e) {
						// No code in this frame
					}
				}
				// The wait also follows a missing frame, so an idle camera is polled every 200 ms.
				SystemClock.sleep(FRAME_INTERVAL);
			}
			// This is reached only after cancelling, so onPostExecute never receives this null.
			return null;
		}

		@Override
		protected void onPostExecute(String text) {
			setResult(RESULT_OK, new Intent().putExtra("result", text));
			finish();
		}
	}
}
