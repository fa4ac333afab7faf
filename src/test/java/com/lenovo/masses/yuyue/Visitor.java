package com.lenovo.masses.yuyue;

import static com.lenovo.masses.Person.find;
import static com.lenovo.masses.Person.module;
import static com.lenovo.masses.Person.sees;
import static com.lenovo.masses.Person.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;

import org.robolectric.shadows.ShadowAlertDialog;

/** What a person does on the appointment screens besides the shared steps: open a department, tap a row, answer a dialog, keep a booking. */
final class Visitor {

	private Visitor() {
	}

	/** 手机预约, then a sub-department's schedules (内科: 王建国 and 李秀兰, six schedules by time). */
	static Activity department(Host host, String big, String sub) {
		Activity main = module(host, "手机预约");
		sees(host, main, "糖尿病专病");
		tap(main, big);
		View subs = main.findViewById(R.id.lvSonDepartment);
		// The sub-department list fills in after the big department is tapped, so tapping before
		// the row exists would find nothing.
		host.until(() -> find(subs, sub) != null);
		tap(subs, sub);
		return host.follow();
	}

	/** Taps the row at the position of the screen's list or grid, once it holds that many rows. */
	static void row(Host host, Activity screen, int list, int position, int rows) {
		AdapterView<?> view = screen.findViewById(list);
		// Waits for exactly that many rows; a list that settles at more or fewer never passes this
		// wait.
		host.until(() -> view.getCount() == rows);
		// A null convertView makes the adapter build a fresh row; the position also serves as the
		// row id.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	/** Taps the row at the position of the shown pop-up list. */
	static void popupRow(int list, int position) {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		// A pop-up list lives in a window of its own, outside the activity's views, so every
		// window root is searched.
		for (String name : windows.getViewRootNames()) {
			AdapterView<?> popup = windows.getRootView(name).findViewById(list);
			if (popup != null && popup.isShown()) {
				// getChildAt counts only the rows laid out on screen, so the position is among the
				// visible rows.
				popup.performItemClick(popup.getChildAt(position), position, position);
				return;
			}
		}
		throw new AssertionError("no pop-up list shown");
	}

	/** Scrolls the screen's list down until the text shows. */
	static void scrollTo(Host host, Activity screen, int list, String text) {
		ListView view = screen.findViewById(list);
		host.until(() -> view.getCount() > 0);
		// Ends once the text is found or every row has been selected once; an absent text ends the
		// loop without an error.
		for (int i = 0; i < view.getCount() && find(view, text) == null; i++) {
			view.setSelection(i);
			// Lets the list lay out the newly selected rows before find looks again.
			host.idle();
		}
	}

	/** Waits for the shown dialog whose title or message holds the text. */
	static AlertDialog dialog(Host host, String text) {
		host.until(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Title and message are joined with a space, so the text may come from either one.
			return dialog != null && dialog.isShowing()
					&& (shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage()).contains(text);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Taps the dialog's button, given as a DialogInterface.BUTTON_* constant, then lets the app
	 * handle the click.
	 */
	static void answer(Host host, String text, int button) {
		dialog(host, text).getButton(button).performClick();
		host.idle();
	}

	static void yes(Host host, String text) {
		answer(host, text, DialogInterface.BUTTON_POSITIVE);
	}

	/** The replacement server's bookings. */
	static JsonArray bookings(Host host) {
		return host.server.data("yuyue").getAsJsonArray("bookings");
	}

	static JsonObject booking(Host host, int index) {
		JsonArray all = bookings(host);
		// A negative index counts from the end: -1 is the last booking, and with 5 bookings -2
		// gives index 3.
		return all.get(index < 0 ? all.size() + index : index).getAsJsonObject();
	}

	/** The booking's fields, space-separated. */
	static String fields(JsonObject booking, String... names) {
		StringBuilder out = new StringBuilder();
		for (String name : names) {
			// The space goes only between values, so two names give "a b" with no leading space; a
			// name the booking lacks throws a NullPointerException.
			out.append(out.length() == 0 ? "" : " ").append(booking.get(name).getAsString());
		}
		return out.toString();
	}

	/** A booking of the schedule, as the replacement server keeps one. */
	static JsonObject book(Host host, String fzyyid, String pbid, String number, String brbh, String name, String phone) {
		JsonObject booking = new JsonObject();
		// Values pair with names by position: BRXB and ZTBZ are always "1" and QDSJ is empty.
		String[] values = { fzyyid, pbid, number, brbh, name, "1", phone, "1", "" };
		String[] names = { "FZYYID", "PBID", "YYXH", "BRBH", "BRXM", "BRXB", "LXDH", "ZTBZ", "QDSJ" };
		for (int i = 0; i < names.length; i++) {
			booking.addProperty(names[i], values[i]);
		}
		bookings(host).add(booking);
		return booking;
	}
}
