package com.lenovo.masses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.net.HttpService;
import com.lenovo.masses.ui.LX_WelcomeActivity;
import com.lenovo.masses.utils.UrlUtil;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;

import stubserver.HospitalServer;

/**
 * The host's part under Robolectric, and no more: the replacement server up and the app pointed at
 * it, HttpService created once the app has started it, and each screen that the app starts opened
 * as Android would, with the one below it paused.
 */
public final class Host implements AutoCloseable {

	public final HospitalServer server;
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	private final ServiceController<HttpService> service;

	public Host() throws IOException {
		// A phone's ActivityThread has its system context before any screen opens; LX_MainActivity's
		// embedded page (LocalActivityManager) needs it.
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
		server = new HospitalServer();
		System.setProperty(UrlUtil.SERVER_URL_PROPERTY, server.url());
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		service = Robolectric.buildService(HttpService.class, started).create();
		// A new process holds no patient but the one its preferences keep (the sandbox keeps
		// static fields from test to test); a phone has an accelerometer and a storage card.
		HospitalDataStore.setPatient(null);
		UserSession.setPatient(null);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Opens the launcher screen and goes on as the app does until the main screen is up. */
	public Activity launch() {
		open(LX_WelcomeActivity.class, null);
		return follow();
	}

	/** Opens a screen directly (as its manifest entry lets Android do). */
	public <T extends Activity> T open(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen,
				intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent);
		ActivityController<? extends Activity> below = screens.peek();
		if (below != null) {
			below.pause();
		}
		controller.setup();
		if (below != null) {
			below.stop();
			if (below.get().isFinishing()) {
				screens.pop().destroy();
			}
		}
		screens.push(controller);
		idle();
		return controller.get();
	}

	/** Waits until the top screen starts another one, then opens it. */
	public Activity follow() {
		Activity top = top();
		until(() -> shadowOf(top).peekNextStartedActivity() != null);
		Intent next = shadowOf(top).getNextStartedActivity();
		try {
			return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits until the app starts a screen and returns its intent, without opening the screen. */
	public Intent started() {
		until(() -> shadowOf(top()).peekNextStartedActivity() != null);
		return shadowOf(top()).getNextStartedActivity();
	}

	/** Closes the top screen, which the one below started for a result, and hands that result down. */
	public Activity backWithResult() {
		Activity done = top();
		int code = shadowOf(done).getResultCode();
		Intent data = shadowOf(done).getResultIntent();
		screens.pop().pause().stop().destroy();
		ActivityController<? extends Activity> below = screens.peek();
		shadowOf(below.get()).receiveResult(done.getIntent(), code, data);
		below.restart().resume();
		idle();
		return top();
	}

	/** The host's part of stopService: HttpService, once the app stopped it, is destroyed. */
	public boolean serviceStopped() {
		idle();
		if (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() == null) {
			return false;
		}
		service.destroy();
		idle();
		return true;
	}

	/** Closes the top screen (the Back key or finish()) and resumes the one below. */
	public Activity back() {
		ActivityController<? extends Activity> top = screens.pop();
		if (!top.get().isFinishing()) {
			top.get().onBackPressed();
		}
		top.pause().stop().destroy();
		ActivityController<? extends Activity> below = screens.peek();
		if (below != null) {
			below.restart().resume();
		}
		idle();
		return top();
	}

	/** Turns the phone: Android makes the top screen again. */
	public Activity rotate() {
		screens.peek().recreate();
		idle();
		return top();
	}

	/** Lets the requests under way end and their replies reach the screen. */
	public void settle() {
		idle();
		CountDownLatch sent = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(sent::countDown);
		try {
			sent.await(60, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		idle();
	}

	public Activity top() {
		return screens.peek() == null ? null : screens.peek().get();
	}

	/** Runs the main looper (with its delayed messages) and lets background replies arrive, until done. */
	public void until(BooleanSupplier done) {
		long deadline = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("the app did not get there within 20 s");
			}
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** The texts that the screen shows, one per line. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Override
	public void close() {
		// the requests that the app has under way end before the server goes (the sandbox's
		// background threads outlive the test, a reply lost mid-way would hold them 30 s)
		settle();
		server.stop();
	}
}
