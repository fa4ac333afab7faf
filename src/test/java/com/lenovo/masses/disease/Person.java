package com.lenovo.masses.disease;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import org.robolectric.shadows.ShadowToast;

/** What a person does on this area's screens: open a tile, tap a text, type, pull up, log in. */
final class Person {

	private Person() {
	}

	/** From the app's start: the main screen's tile with this name, and the screen it opens. */
	static Activity module(Host host, String tile) {
		Activity main = host.launch();
		tap(main, tile);
		return host.follow();
	}

	/** Taps the shown text and opens the screen that the tap starts. */
	static Activity open(Host host, Activity screen, String text) {
		tap(screen, text);
		return host.follow();
	}

	/** Taps the shown view that reads the text: the nearest view that listens, or a list row. */
	static void tap(Activity screen, String text) {
		View view = find(screen.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" on the screen:\n" + Host.screen(screen));
		}
		for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
			if (at.getParent() instanceof AdapterView && !at.hasOnClickListeners()) {
				AdapterView<?> list = (AdapterView<?>) at.getParent();
				int position = list.getPositionForView(at);
				list.performItemClick(at, position, list.getItemIdAtPosition(position));
				return;
			}
			if (at.hasOnClickListeners()) {
				at.performClick();
				return;
			}
		}
		throw new AssertionError("nothing listens on \"" + text + "\"");
	}

	/** Types into the screen's search box. */
	static void type(Activity screen, int box, String text) {
		((EditText) screen.findViewById(box)).setText(text);
	}

	/** Scrolls the list to its end and pulls it up past its footer, as a finger does. */
	static void pullUp(Host host, Activity screen) {
		PullToRefreshView pull = find(screen.getWindow().getDecorView(), PullToRefreshView.class);
		ListView list = find(pull, ListView.class);
		list.setSelection(list.getCount() - 1);
		host.idle();
		int x = pull.getWidth() / 2;
		int y = pull.getHeight() - 5;
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 10, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 1000, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 1000, 0));
	}

	/** Scrolls the screen's shown list to its end. */
	static void scrollDown(Host host, Activity screen) {
		ListView list = find(screen.getWindow().getDecorView(), ListView.class);
		list.setSelection(list.getCount() - 1);
		host.idle();
	}

	/** A tap (down and up) at a point of the view. */
	static void touch(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The rows that the screen's list holds. */
	static int rows(Activity screen) {
		return find(screen.getWindow().getDecorView(), ListView.class).getCount();
	}

	/** Waits until the screen shows the text. */
	static void sees(Host host, Activity screen, String text) {
		host.until(() -> Host.screen(screen).contains(text));
	}

	/** Waits until the latest toast reads the text. */
	static void toast(Host host, String text) {
		host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The patient of patients.json kept as the login screen keeps the one that logged in. */
	static void login(Host host, String brbh) {
		for (JsonElement row : host.server.data("patients").getAsJsonArray("patients")) {
			if (row.getAsJsonObject().get("BRBH").getAsString().equals(brbh)) {
				CommonUtils.putPref("Patient", new Gson().toJson(new Gson().fromJson(row, Patient.class)));
			}
		}
		HospitalDataStore.setPatient(null);
	}

	/** The row of the server's data list whose field holds the value. */
	static JsonObject row(JsonObject data, String list, String field, String value) {
		for (JsonElement row : data.getAsJsonArray(list)) {
			if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
				return row.getAsJsonObject();
			}
		}
		throw new AssertionError("no " + field + "=" + value + " in " + list);
	}

	static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static <T extends View> T find(View view, Class<T> type) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
