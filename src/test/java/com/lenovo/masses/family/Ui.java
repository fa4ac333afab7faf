package com.lenovo.masses.family;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lenovo.masses.Host;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.publics.zxing.activity.CaptureActivity;
import com.lenovo.masses.publics.zxing.camera.CameraFrameSource;
import com.lenovo.masses.utils.CommonUtils;

import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What a person does on a screen: log in, tap a text, pick a row or a dialog item, scan a code. */
final class Ui {

	private Ui() {
	}

	/** Keeps a patient of patients.json as logged in, the way the app keeps its login. */
	static void login(Host host, String brbh) {
		for (Object row : host.server.data("patients").getAsJsonArray("patients")) {
			Patient patient = new Gson().fromJson(row.toString(), Patient.class);
			if (patient.getBRBH().equals(brbh)) {
				CommonUtils.putPref("Patient", new Gson().toJson(patient));
				HospitalDataStore.setPatient(null);
			}
		}
	}

	/** The shown TextView whose text is exactly this, or null. */
	static TextView find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the text: the row of a list, else the nearest view that listens for clicks. */
	static void tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("not shown: " + text + "\n" + Host.screen(activity));
		}
		while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
	}

	/** The row of a list that shows the text. */
	static View row(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		while (!(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	/** Taps a screen's text and opens the screen it starts. */
	static Activity open(Host host, String text) {
		tap(host.top(), text);
		return host.follow();
	}

	/** Picks an item of the dialog that is up, by its text. */
	static void pick(String item) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] items = shadowOf(dialog).getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].toString().equals(item)) {
				shadowOf(dialog).clickOnItem(i);
				return;
			}
		}
		throw new AssertionError("no item " + item + " in " + java.util.Arrays.toString(items));
	}

	/** Presses the dialog's 确定. */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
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
				frame.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
			}
		}
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(CameraFrameSource.FRAME_FILE, 0)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Activity asking = host.top();
		Activity capture = host.follow();
		if (!(capture instanceof CaptureActivity)) {
			throw new AssertionError("the scan screen did not open");
		}
		host.until(capture::isFinishing);
		int code = shadowOf(capture).getResultCode();
		Intent result = shadowOf(capture).getResultIntent();
		host.back();
		shadowOf(asking).receiveResult(new Intent(asking, CaptureActivity.class), code, result);
		host.idle();
	}
}
