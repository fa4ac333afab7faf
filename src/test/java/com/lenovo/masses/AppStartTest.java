package com.lenovo.masses;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lenovo.masses.ui.LX_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app opens from its launcher to the main screen, which shows the hospital's news (README: start). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void opensFromTheLauncherToTheMainScreen() throws Exception {
		try (Host host = new Host()) {
			Activity main = host.launch();
			assertTrue(main instanceof LX_MainActivity);
			// the ticker shows the newest of the hospital's news
			host.until(() -> Host.screen(main).contains("冬季就诊时间调整"));
			// Prints the main screen's texts to the test output, so the ticker and tiles can be
			// read from the log when the assertion above changes.
			System.out.println("== " + main.getClass().getSimpleName() + "\n" + Host.screen(main));
		}
	}
}
