/*
 * Opens the image viewer on a small PNG written to the app's files, waits for layout, and checks
 * that the picture is scaled to the screen's width. Hand-built multi-pointer events then spread
 * two fingers, drag across and down, and tap. isFinishing() shows which gestures close the viewer.
 * A path under host.server that was never downloaded makes the viewer finish as soon as it opens.
 */
package com.lenovo.masses.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.masses.Host;
import com.lenovo.masses.ui.SpaceImageDetailActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image viewer: a picture fitted to the screen's width, zoomed with two fingers, closed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

	/**
	 * Builds one event from x,y pairs, one pointer per pair, with ids 0, 1 and so on; an odd
	 * trailing value is ignored. Down time and event time are both now. Meta state, buttons,
	 * device, edge flags, source and flags are zero, and the precision is 1.
	 */
	static MotionEvent event(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Starts the viewer directly, with the file path or URL in its FILEPATH extra, rather than
	 * through another screen of the app.
	 */
	static Activity view(Host host, String path) {
		return host.open(SpaceImageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpaceImageDetailActivity.class)
				.putExtra(SpaceImageDetailActivity.FILEPATH, path));
	}

	@Test
	public void showsAPictureAtScreenWidthZoomsAndClosesOnATap() throws Exception {
		try (Host host = new Host()) {
			host.launch();
			File sent = new File(RuntimeEnvironment.getApplication().getFilesDir(), "WZHospital/sent.png");
			sent.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(sent)) {
				// The 60 x 40 picture is much narrower than the screen, so matching the screen's
				// width means the viewer scaled it up.
				Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			Activity viewer = view(host, sent.getPath());
			assertFalse(viewer.isFinishing());
			View image = ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
			View picture = ((ViewGroup) image).getChildAt(0);
			// The width is 0 until layout runs, so the test polls before reading it.
			host.until(() -> picture.getWidth() > 0);
			int width = picture.getWidth();
			assertEquals(CommonUtils.getScreenWidth(), width);

			// two fingers moving apart make it larger
			float y = picture.getHeight() / 2f;
			picture.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, y));
			// Pointer index 1 goes down 40 px to the right of the first. The move below spreads
			// the two fingers to 120 px apart, three times the gap.
			picture.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, y, 140, y));
			picture.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 80, y, 200, y));
			assertTrue(picture.getWidth() > width);
			picture.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, y, 200, y));
			picture.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 80, y));
			assertFalse(viewer.isFinishing());

			// a drag across (the picture follows the finger) or down is no tap
			float py = picture.getTop() + picture.getHeight() / 2f;
			image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, py));
			image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60, py));
			image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60, py));
			image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 60, py));
			assertFalse(viewer.isFinishing());
			image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50, py));
			image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, py + 60));
			image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, py + 60));
			assertFalse(viewer.isFinishing());

			// a tap closes it
			picture.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50, y));
			picture.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, y));
			assertTrue(viewer.isFinishing());
			host.back();

			// a picture that cannot be had closes the viewer at once
			assertTrue(view(host, host.server.url() + "files/never_downloaded.png").isFinishing());
		}
	}
}
