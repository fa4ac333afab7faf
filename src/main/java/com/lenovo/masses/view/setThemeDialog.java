/*
 * Untitled, transparent dialog that sizes to its content and sits centered; its cancel button also
 * finishes the current activity.
 */
package com.lenovo.masses.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.lenovo.masses.R;

public class setThemeDialog extends Dialog {
	/**
	 * Self reference read by ThemeDialogCancelListener.
	 */
	setThemeDialog currentDialog = this;
	public EditText edtTitle;
	public EditText edtContent;
	public Button ok_btn;

	public setThemeDialog(Context context) {
		super(context);
		// Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
		requestWindowFeature(1);
		setContentView(R.layout.chat_set_theme_dialog);
		Window window = getWindow();
		window.setWindowAnimations(R.style.mystyle);
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		WindowManager.LayoutParams layoutparams = window
				.getAttributes();
		// -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER.
		layoutparams.width = -2;
		layoutparams.height = -2;
		layoutparams.gravity = 17;
		window.setAttributes(layoutparams);
		edtTitle = (EditText) findViewById(R.id.edtTitle);
		ok_btn = (Button) findViewById(R.id.ok_btn);
		((Button) findViewById(R.id.cancel_btn))
				.setOnClickListener(new ThemeDialogCancelListener(this));
		}

}
