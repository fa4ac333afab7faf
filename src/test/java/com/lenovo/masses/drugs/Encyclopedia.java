package com.lenovo.masses.drugs;

import static com.lenovo.masses.Person.module;
import static com.lenovo.masses.Person.open;
import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.type;

import android.app.Activity;

import com.lenovo.masses.Host;

/** What a person does on the encyclopedia's screens besides the shared steps: open a section, search. */
final class Encyclopedia {

	private Encyclopedia() {
	}

	/** From the app's start: the main screen's 健康宝库 tile, then the hub's row of the section. */
	static Activity section(Host host, String row) {
		// The row is tapped without first checking that it is shown.
		return open(host, module(host, "健康宝库"), row);
	}

	/** Types into the screen's search box and presses the 搜索 button. */
	static void search(Activity screen, int box, String word) {
		// Typing must come first, since the 搜索 tap reads the box.
		type(screen, box, word);
		tap(screen, "搜索");
	}
}
