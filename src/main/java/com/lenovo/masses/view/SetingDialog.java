/*
 * Shows a centred, untitled settings dialog from intelligent_diagnosis_seting_dialog, pre-filled
 * from the "age" and "gender" preferences. The saved gender highlights one button and sets isMale.
 * OK, Cancel and the two gender buttons get listeners built with this dialog, so they share
 * edtAge, isMale and both buttons through the package-visible fields.
 */
package com.lenovo.masses.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

public class SetingDialog extends Dialog {

	EditText edtAge;
	boolean isMale;
	SetingDialog currentDialog = this;
	Button btnMale, btnFemale;

	public SetingDialog(Context context) {
		super(context);
		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		currentDialog.setContentView(R.layout.intelligent_diagnosis_seting_dialog);
		Window window = getWindow();
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);

		btnMale = (Button) findViewById(R.id.btnMale);
		btnFemale = (Button) findViewById(R.id.btnFemale);
		
		String age = CommonUtils.getPref("age");
		edtAge = (EditText) findViewById(R.id.edtAge);
		edtAge.setText(age);
		// Places the cursor after the pre-filled age.
		edtAge.setSelection(edtAge.length());
		String gender = CommonUtils.getPref("gender");
		// Assumes getPref returns a non-null string. Any value other than "M" or "F" leaves both
		// buttons unhighlighted and isMale false.
		if (gender.equals("M")) {
			isMale = true;
			btnMale.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		} else if ((gender.equals("F"))) {
			isMale = false;
			btnFemale.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		}

		Button btn = (Button) findViewById(R.id.ok_btn);
		btn.setOnClickListener(new SetingSubmitListener(this));
		btn = (Button) findViewById(R.id.cancel_btn);
		btn.setOnClickListener(new SetingDismissListener(this));
		btnMale.setOnClickListener(new SetingMaleListener(this));
		btnFemale.setOnClickListener(new SetingFemaleListener(this));

	}

}
