package com.lenovo.masses.records;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lenovo.masses.Host;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.utils.CommonUtils;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What a person does in this area's tests: log in, find a text on the screen and tap it. */
final class App {

	static final String ZHANG_WEI = "00010000000001";
	static final String ZHANG_XIAOMEI = "00010000000002";
	static final String LI_NA = "00010000000003";

	private App() {
	}

	/** The patient of patients.json kept as the login screen keeps the one that logged in. */
	static void login(Host host, String brbh) {
		Patient patient = null;
		for (com.google.gson.JsonElement row : host.server.data("patients").getAsJsonArray("patients")) {
			if (row.getAsJsonObject().get("BRBH").getAsString().equals(brbh)) {
				patient = new Gson().fromJson(row, Patient.class);
			}
		}
		HospitalDataStore.setPatient(patient);
		CommonUtils.putPref("Patient", new Gson().toJson(patient));
	}

	/** Taps a tile of the main screen (a 住院 tile after the 住院 tab) and opens the screen it starts. */
	static Activity open(Host host, Activity main, String tile) {
		tap(main, tile);
		return host.follow();
	}

	static void type(Activity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	/** Picks an entry of the chooser dialog that the screen shows. */
	static void choose(Host host, int which) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		host.idle();
	}

	/** Taps the shown view with this text: the row of a list, or the nearest view that listens. */
	static void tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName(), view);
		for (View at = view; at != null; at = (View) at.getParent()) {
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

	static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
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

	/** The text of the toast that the action leads to. */
	static String toastAfter(Host host, Runnable action) {
		int shown = ShadowToast.shownToastCount();
		action.run();
		host.until(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}
}
