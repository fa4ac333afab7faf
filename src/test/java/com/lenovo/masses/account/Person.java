package com.lenovo.masses.account;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a person does in this area's tests: tap a shown text, type, use the side menu, log in by card. */
final class Person {

	static final String ZHANG_WEI = "00010000000001";
	static final String ZHANG_XIAOMEI = "00010000000002";
	static final String LI_NA = "00010000000003";
	static final String ZHANG_PHONE = "13800000000";
	static final String LI_PHONE = "13900000001";

	private Person() {
	}

	static void tap(Activity activity, String text) {
		tap(activity.getWindow().getDecorView(), text);
	}

	/** Taps the shown view with this text: the row of a list, or the nearest view that listens. */
	static void tap(View root, String text) {
		View view = find(root, text);
		assertNotNull("no \"" + text + "\" shown", view);
		for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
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

	private static View find(View view, String text) {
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

	static void type(Activity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	/** Opens the side menu (the main screen's side button, else the top bar's right one) and taps an entry. */
	static void side(Host host, Activity screen, String entry) {
		View button = screen.findViewById(R.id.btnSide);
		(button != null ? button : screen.findViewById(R.id.btnRight)).performClick();
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
		host.idle();
	}

	/** Card login from the side menu's 登录; back on the screen it started from. */
	static void cardLogin(Host host, Activity screen, String card, String phone) {
		side(host, screen, "登录");
		Activity login = host.follow();
		tap(login, "就诊卡登录");
		type(login, R.id.etKaNumber, card);
		type(login, R.id.etPhoneNumber2, phone);
		tap(login, "登录");
		host.until(login::isFinishing);
		host.back();
	}

	/** Confirms the latest prompt. */
	static void confirm(Host host) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.idle();
	}

	/** Does the action and returns the text of the toast it leads to. */
	static String toastOf(Host host, Runnable action) {
		int before = ShadowToast.shownToastCount();
		action.run();
		host.until(() -> ShadowToast.shownToastCount() > before);
		return ShadowToast.getTextOfLatestToast();
	}
}
