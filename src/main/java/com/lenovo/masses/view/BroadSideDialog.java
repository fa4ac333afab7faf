/*
 * Builds the side menu as a full-height dialog window and wires each menu button to its click
 * listener. The login state is read once, in the constructor, so the shown entries match the state
 * at construction; a menu built before a login or logout keeps the old set until a new one is
 * made.
 */
package com.lenovo.masses.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;

/**
 * Side menu at the right edge of the current activity. Each entry opens its screen and closes the
 * menu. Entries whose screens read the patient show only while one is logged in, 登录 only while
 * none is.
 */
public class BroadSideDialog extends Dialog {

	BroadSideDialog currentDialog = this;

	public BroadSideDialog() {
		// The dialog belongs to whichever activity BaseActivity.currentActivity holds at this
		// moment.
		super(BaseActivity.currentActivity);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lx_broadside_view);
		Window window = getWindow();
		window.setWindowAnimations(R.style.side_style);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		// Wrap width, full height and right gravity together dock the window as a strip along the
		// right edge.
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.MATCH_PARENT;
		wl.gravity = Gravity.RIGHT;
		window.setAttributes(wl);

		boolean loggedIn = HospitalDataStore.getPatient() != null;
		attach(R.id.btnMain, new MainClickListener(this), true);
		attach(R.id.btnLogin, new LoginClickListener(this), !loggedIn);
		attach(R.id.btnUser, new UserClickListener(this), loggedIn);
		attach(R.id.btnMyAddress, new MyAddressClickListener(this), loggedIn);
		attach(R.id.btnConsume, new ConsumeClickListener(this), loggedIn);
		attach(R.id.btnMyReport, new MyReportClickListener(this), loggedIn);
		attach(R.id.btnYuYue, new YuYueClickListener(this), loggedIn);
		attach(R.id.btnMyAdvice, new MyAdviceClickListener(this), loggedIn);
		attach(R.id.btnAdvice, new AdviceClickListener(this), true);
		attach(R.id.btnShare, new ShareClickListener(this), true);
		attach(R.id.btnAbout, new AboutClickListener(this), true);
		attach(R.id.btnExit, new ExitClickListener(this), loggedIn);
	}

	/**
	 * Each id passed in must exist in lx_broadside_view; otherwise findViewById returns null and
	 * the listener call fails.
	 */
	private void attach(int id, View.OnClickListener listener, boolean shown) {
		View entry = findViewById(id);
		entry.setOnClickListener(listener);
		entry.setVisibility(shown ? View.VISIBLE : View.GONE);
	}
}
