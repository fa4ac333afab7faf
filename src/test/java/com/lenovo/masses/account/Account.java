package com.lenovo.masses.account;

import static com.lenovo.masses.Person.tap;
import static com.lenovo.masses.Person.type;

import android.app.Activity;
import android.view.View;

import com.lenovo.masses.Host;
import com.lenovo.masses.R;

import org.robolectric.shadows.ShadowDialog;

/** What a person does in this area's tests besides the shared steps: use the side menu, log in by card. */
final class Account {

	static final String ZHANG_PHONE = "13800000000";
	static final String LI_PHONE = "13900000001";

	private Account() {
	}

	/** Opens the side menu (the main screen's side button, else the top bar's right one) and taps an entry. */
	static void side(Host host, Activity screen, String entry) {
		View button = screen.findViewById(R.id.btnSide);
		(button != null ? button : screen.findViewById(R.id.btnRight)).performClick();
		// The side menu is a dialog, so the entry is looked up in the latest dialog's window, not
		// in the screen.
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
		// The login screen finishes itself when it succeeds. back() then closes it without a
		// second Back and resumes the screen below.
		host.until(login::isFinishing);
		host.back();
	}
}
