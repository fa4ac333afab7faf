package com.lenovo.masses.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;
import com.lenovo.masses.R;

import java.util.ArrayList;
import java.util.List;

/** What the start's tests share: the login the app keeps, the main screen's tiles, what a screen started. */
final class Start {

	private Start() {
	}

	/** Logs in the way the app keeps a login (see Person.login) the patient at this index of patients.json; its row. */
	static JsonObject login(Host host, int index) {
		JsonObject patient = host.server.data("patients").getAsJsonArray("patients").get(index).getAsJsonObject();
		Person.login(host, patient.get("BRBH").getAsString());
		return patient;
	}

	/** The main screen's tile grids: outpatient (12 tiles) first, then the hosted inpatient page. */
	static List<GridView> grids(Activity main) {
		List<GridView> found = new ArrayList<>();
		collect(main.findViewById(R.id.viewpage), found);
		// Largest adapter first, so the outpatient grid's 12 tiles come before the inpatient page
		// whatever order the pager holds them in.
		found.sort((a, b) -> b.getCount() - a.getCount());
		return found;
	}

	/**
	 * Depth-first. A GridView's own children are not searched further.
	 */
	private static void collect(View view, List<GridView> found) {
		if (view instanceof GridView) {
			found.add((GridView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	static String name(View tile) {
		return ((TextView) tile.findViewById(R.id.tvMainName)).getText().toString();
	}

	static View tile(Activity main, String name) {
		for (GridView grid : grids(main)) {
			// Only tiles laid out as child views are searched, not every adapter item.
			for (int i = 0; i < grid.getChildCount(); i++) {
				if (name(grid.getChildAt(i)).equals(name)) {
					return grid.getChildAt(i);
				}
			}
		}
		// A missing tile fails the test here instead of returning null.
		throw new AssertionError("no tile " + name);
	}

	static String names(GridView grid) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < grid.getChildCount(); i++) {
			names.append(name(grid.getChildAt(i))).append(' ');
		}
		// Trim drops the space after the last name. An empty grid gives "".
		return names.toString().trim();
	}

	/** The simple name of the screen an intent opens. */
	static String screen(Intent intent) {
		// The greedy pattern strips everything up to the last dot, e.g.
		// com.lenovo.masses.ui.LX_MainActivity gives LX_MainActivity.
		return intent.getComponent().getClassName().replaceAll(".*\\.", "");
	}

	/** The drawable resource a view's background was made from. */
	static int drawn(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
