package com.lenovo.masses.yuyue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.R;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.utils.CommonUtils;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What a person does on the appointment screens: open a tile, tap a text or row, type, answer a dialog. */
final class Visitor {

	private Visitor() {
	}

	/** From the app's start: the main screen's tile and the screen it opens. */
	static Activity module(Host host, String tile) {
		tap(host.launch(), tile);
		return host.follow();
	}

	/** 手机预约, then a sub-department's schedules (内科: 王建国 and 李秀兰, six schedules by time). */
	static Activity department(Host host, String big, String sub) {
		Activity main = module(host, "手机预约");
		sees(host, main, "糖尿病专病");
		tap(main, big);
		View subs = main.findViewById(R.id.lvSonDepartment);
		host.until(() -> find(subs, sub) != null);
		tap(subs, sub);
		return host.follow();
	}

	/** Waits for the text, taps it and opens the screen that the tap starts. */
	static Activity open(Host host, Activity screen, String text) {
		sees(host, screen, text);
		tap(screen, text);
		return host.follow();
	}

	static void tap(Activity screen, String text) {
		tap(screen.getWindow().getDecorView(), text);
	}

	/** Taps the text shown within the view: the nearest view that listens, or its list row. */
	static void tap(View within, String text) {
		View view = find(within, text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" shown");
		}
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

	/** Taps the row at the position of the screen's list or grid, once it holds that many rows. */
	static void row(Host host, Activity screen, int list, int position, int rows) {
		AdapterView<?> view = screen.findViewById(list);
		host.until(() -> view.getCount() == rows);
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	/** Taps the row at the position of the shown pop-up list. */
	static void popupRow(int list, int position) {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (String name : windows.getViewRootNames()) {
			AdapterView<?> popup = windows.getRootView(name).findViewById(list);
			if (popup != null && popup.isShown()) {
				popup.performItemClick(popup.getChildAt(position), position, position);
				return;
			}
		}
		throw new AssertionError("no pop-up list shown");
	}

	static int rows(Activity screen, int list) {
		return ((AdapterView<?>) screen.findViewById(list)).getCount();
	}

	/** Scrolls the screen's list down until the text shows. */
	static void scrollTo(Host host, Activity screen, int list, String text) {
		ListView view = screen.findViewById(list);
		host.until(() -> view.getCount() > 0);
		for (int i = 0; i < view.getCount() && find(view, text) == null; i++) {
			view.setSelection(i);
			host.idle();
		}
	}

	static void type(Activity screen, int box, String text) {
		((EditText) screen.findViewById(box)).setText(text);
	}

	static void sees(Host host, Activity screen, String text) {
		host.until(() -> Host.screen(screen).contains(text));
	}

	static void toast(Host host, String text) {
		host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits for the shown dialog whose title or message holds the text. */
	static AlertDialog dialog(Host host, String text) {
		host.until(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && dialog.isShowing()
					&& (shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage()).contains(text);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void answer(Host host, String text, int button) {
		dialog(host, text).getButton(button).performClick();
		host.idle();
	}

	static void yes(Host host, String text) {
		answer(host, text, DialogInterface.BUTTON_POSITIVE);
	}

	/** The patient of patients.json kept as the app keeps the one that logged in; null logs out. */
	static void login(Host host, String brbh) {
		CommonUtils.putPref("Patient", "");
		for (JsonElement row : host.server.data("patients").getAsJsonArray("patients")) {
			if (row.getAsJsonObject().get("BRBH").getAsString().equals(brbh)) {
				CommonUtils.putPref("Patient", new Gson().toJson(new Gson().fromJson(row, Patient.class)));
			}
		}
		HospitalDataStore.setPatient(null);
	}

	/** The replacement server's bookings. */
	static JsonArray bookings(Host host) {
		return host.server.data("yuyue").getAsJsonArray("bookings");
	}

	static JsonObject booking(Host host, int index) {
		JsonArray all = bookings(host);
		return all.get(index < 0 ? all.size() + index : index).getAsJsonObject();
	}

	/** The booking's fields, space-separated. */
	static String fields(JsonObject booking, String... names) {
		StringBuilder out = new StringBuilder();
		for (String name : names) {
			out.append(out.length() == 0 ? "" : " ").append(booking.get(name).getAsString());
		}
		return out.toString();
	}

	/** A booking of the schedule, as the replacement server keeps one. */
	static JsonObject book(Host host, String fzyyid, String pbid, String number, String brbh, String name, String phone) {
		JsonObject booking = new JsonObject();
		String[] values = { fzyyid, pbid, number, brbh, name, "1", phone, "1", "" };
		String[] names = { "FZYYID", "PBID", "YYXH", "BRBH", "BRXM", "BRXB", "LXDH", "ZTBZ", "QDSJ" };
		for (int i = 0; i < names.length; i++) {
			booking.addProperty(names[i], values[i]);
		}
		bookings(host).add(booking);
		return booking;
	}

	static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
