package com.lenovo.masses.drugs;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.view.PullToRefreshView;

import org.robolectric.shadows.ShadowToast;

/** What a person does on the encyclopedia's screens: open a section, tap a text, type, pull up. */
final class Encyclopedia {

	private Encyclopedia() {
	}

	/** From the app's start: the main screen's 健康宝库 tile, then the hub's row of the section. */
	static Activity section(Host host, String row) {
		Activity main = host.launch();
		click(main, "健康宝库");
		Activity hub = host.follow();
		return tap(host, hub, row);
	}

	/** Once the screen shows the text, taps it and opens the screen that the tap starts. */
	static Activity tap(Host host, Activity screen, String text) {
		host.until(() -> find(screen.getWindow().getDecorView(), text) != null);
		click(screen, text);
		return host.follow();
	}

	/** Taps the shown view that reads the text: a button, a tile, or a list row. */
	static void click(Activity screen, String text) {
		View view = find(screen.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" on the screen:\n" + Host.screen(screen));
		}
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				return;
			}
			ViewParent parent = v.getParent();
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		throw new AssertionError("\"" + text + "\" cannot be tapped");
	}

	/** Types into the screen's search box and presses the 搜索 button. */
	static void search(Activity screen, int box, String word) {
		((EditText) screen.findViewById(box)).setText(word);
		click(screen, "搜索");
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

	/** The rows that the screen's list holds. */
	static int rows(Activity screen) {
		return find(screen.getWindow().getDecorView(), ListView.class).getCount();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits until the screen shows the text. */
	static void shows(Host host, Activity screen, String text) {
		host.until(() -> Host.screen(screen).contains(text));
	}

	private static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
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

	private static <T extends View> T find(View view, Class<T> type) {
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
