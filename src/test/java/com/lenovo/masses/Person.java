package com.lenovo.masses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.Arrays;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What a person does on the app's screens, shared by every area's tests: open a tile, find and tap
 * a shown text, type, log in, read a toast, answer a dialog, pull a list up.
 */
public final class Person {

	/** Patients of patients.json, by card (BRBH). */
	public static final String ZHANG_WEI = "00010000000001";
	public static final String ZHANG_XIAOMEI = "00010000000002";
	public static final String LI_NA = "00010000000003";

	private Person() {
	}

	/** From the app's start: the main screen's tile with this name, and the screen it opens. */
	public static Activity module(Host host, String tile) {
		// The main screen is opened fresh, so this always starts from the app's launch.
		tap(host.launch(), tile);
		return host.follow();
	}

	/** Once the screen shows the text, taps it and opens the screen that the tap starts. */
	public static Activity open(Host host, Activity screen, String text) {
		// The screen's texts may come from the server after it opens, so this waits for the text
		// before tapping.
		host.until(() -> find(screen.getWindow().getDecorView(), text) != null);
		tap(screen, text);
		return host.follow();
	}

	/** Taps the top screen's text and opens the screen it starts. */
	public static Activity open(Host host, String text) {
		return open(host, host.top(), text);
	}

	/** Taps the shown view that reads the text: the nearest view that listens, or a list row. */
	public static void tap(Activity screen, String text) {
		View root = screen.getWindow().getDecorView();
		if (find(root, text) == null) {
			// The failure message lists every shown text, so a wrong or missing label can be seen
			// at once.
			throw new AssertionError("no \"" + text + "\" on the screen:\n" + Host.screen(screen));
		}
		tap(root, text);
	}

	/** Taps the text shown within the view (a screen's or a dialog's): the nearest view that listens, or its list row. */
	public static void tap(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" shown");
		}
		// Walks up from the text. At each level a click listener is checked before the row, so a
		// listening button inside a list row gets the tap, not the row. The row's position comes
		// from its list.
		for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
			if (at.hasOnClickListeners()) {
				at.performClick();
				return;
			}
			if (at.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) at.getParent();
				int position = list.getPositionForView(at);
				list.performItemClick(at, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		throw new AssertionError("nothing listens on \"" + text + "\"");
	}

	/** The shown TextView (not a field being typed in) whose text is exactly this, or null. */
	public static TextView find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		// The match is exact, on the whole text. Fields are skipped, so typed input never passes
		// for a label or button.
		if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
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

	/** The first visible view of the class within the view, or null. */
	public static <T extends View> T find(View view, Class<T> type) {
		// Unlike the text search, this checks only each view's own visibility. Searching from the
		// decor view down, hidden subtrees are still skipped.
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

	/**
	 * Sets the text directly, without key events. An id that is not on the screen throws
	 * NullPointerException.
	 */
	public static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	/** Whether the screen shows the text (within any shown text). */
	public static boolean shows(Activity screen, String text) {
		return Host.screen(screen).contains(text);
	}

	/** Waits until the screen shows the text. */
	public static void sees(Host host, Activity screen, String text) {
		host.until(() -> shows(screen, text));
	}

	/** The row of patients.json with this card (BRBH), or null. */
	public static JsonObject patient(Host host, String brbh) {
		for (JsonElement row : host.server.data("patients").getAsJsonArray("patients")) {
			if (row.getAsJsonObject().get("BRBH").getAsString().equals(brbh)) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	/**
	 * Keeps the patient of patients.json as the app keeps the one that logged in (pref Patient),
	 * with no patient held in memory; a card that is not there logs out.
	 */
	public static void login(Host host, String brbh) {
		// Cleared first, so a card that is not in patients.json leaves nobody logged in.
		CommonUtils.putPref("Patient", "");
		JsonObject row = patient(host, brbh);
		if (row != null) {
			// The row goes through Patient and back to JSON, so the pref holds only the fields
			// that Patient keeps, in the app's own form.
			CommonUtils.putPref("Patient", new Gson().toJson(new Gson().fromJson(row, Patient.class)));
		}
		HospitalDataStore.setPatient(null);
	}

	/** The text of the latest toast. */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits until the latest toast reads the text. */
	public static void toast(Host host, String text) {
		host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Does the action and returns the text of the toast it leads to. */
	public static String toastOf(Host host, Runnable action) {
		// Counting toasts, rather than comparing texts, catches a toast that repeats the previous
		// one's text.
		int before = ShadowToast.shownToastCount();
		action.run();
		host.until(() -> ShadowToast.shownToastCount() > before);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Presses the latest dialog's positive button (确定). */
	public static void confirm(Host host) {
		// Throws NullPointerException when no dialog has been shown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.idle();
	}

	/** Picks the entry at this position of the list dialog that is up. */
	public static void choose(Host host, int which) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		host.idle();
	}

	/** Picks the entry of the list dialog that is up, by its text. */
	public static void pick(Host host, String item) {
		CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].toString().equals(item)) {
				choose(host, i);
				return;
			}
		}
		throw new AssertionError("no item " + item + " in " + Arrays.toString(items));
	}

	/** Scrolls the list to its end and pulls it up past its footer, as a finger does. */
	public static void pullUp(Host host, Activity screen) {
		PullToRefreshView pull = find(screen.getWindow().getDecorView(), PullToRefreshView.class);
		ListView list = find(pull, ListView.class);
		// The list is scrolled to its last row and laid out before the gesture starts.
		list.setSelection(list.getCount() - 1);
		host.idle();
		int x = pull.getWidth() / 2;
		// The finger goes down 5 px above the bottom edge. It moves 10 px, then 1000 px up in all,
		// 20 ms apart, and lifts at the top point.
		int y = pull.getHeight() - 5;
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 10, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 1000, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 1000, 0));
	}

	/** The rows that the screen's (first visible) list holds. */
	public static int rows(Activity screen) {
		// Throws NullPointerException when no list is visible.
		return find(screen.getWindow().getDecorView(), ListView.class).getCount();
	}

	/** The rows that the screen's list or grid with this id holds. */
	public static int rows(Activity screen, int list) {
		return ((AdapterView<?>) screen.findViewById(list)).getCount();
	}
}
