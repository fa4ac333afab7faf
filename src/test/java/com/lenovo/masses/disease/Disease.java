package com.lenovo.masses.disease;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lenovo.masses.Host;
import com.lenovo.masses.Person;

/** What a person does on this area's screens besides the shared steps: scroll a list down, touch a point. */
final class Disease {

	private Disease() {
	}

	/** Scrolls the screen's shown list to its end. */
	static void scrollDown(Host host, Activity screen) {
		ListView list = Person.find(screen.getWindow().getDecorView(), ListView.class);
		// Selecting the last row brings the list's end into view. The idle lets the new position
		// lay out before the caller reads the rows.
		list.setSelection(list.getCount() - 1);
		host.idle();
	}

	/** A tap (down and up) at a point of the view. */
	static void touch(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// This has the same down time and point as the down event, 50 ms later, so the two events
		// form one tap.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The row of the server's data list whose field holds the value. */
	static JsonObject row(JsonObject data, String list, String field, String value) {
		for (JsonElement row : data.getAsJsonArray(list)) {
			// The first matching row wins. A row without the field fails here rather than being
			// skipped.
			if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
				return row.getAsJsonObject();
			}
		}
		throw new AssertionError("no " + field + "=" + value + " in " + list);
	}
}
