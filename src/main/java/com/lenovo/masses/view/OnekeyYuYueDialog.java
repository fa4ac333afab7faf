/*
 * A centered, untitled dialog that asks for age and gender, prefilled from the saved "age" and
 * "gender" preferences. The stored gender sets both isMale and which button is highlighted. The
 * submit, cancel, male and female buttons each get a separate listener class, and each listener is
 * given this dialog when it is created.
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

public class OnekeyYuYueDialog extends Dialog{
	
	OnekeyYuYueDialog currentDialog = this;
	EditText edtAge;
	Button btnMale, btnFemale;
	boolean isMale;

	public OnekeyYuYueDialog(Context context) {
		super(context);
		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.intelligent_diagnosis_seting_dialog);
		//透明背景
		Window window = this.getWindow();
		// Window animations come from R.style.mystyle, set before the size and gravity attributes
		// are applied.
		window.setWindowAnimations(R.style.mystyle);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		WindowManager.LayoutParams wl = window.getAttributes();
		
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		btnMale = (Button) findViewById(R.id.btnMale);
		btnFemale= (Button) findViewById(R.id.btnFemale);
		String age = CommonUtils.getPref("age");
		edtAge = (EditText) findViewById(R.id.edtAge);	
		edtAge.setText(age);
		// The cursor is placed after the prefilled age so that typing appends to it.
		edtAge.setSelection(edtAge.length());
		String gender = CommonUtils.getPref("gender");
		// Only "M" or "F" highlights a button. Any other stored value leaves both buttons
		// unhighlighted and isMale at its default of false.
		if(gender.equals("M")){
			isMale = true;
			btnMale.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		}else if(gender.equals("F")){
			isMale = false;
			btnFemale.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
		}
		Button btnSubmit = (Button)findViewById(R.id.ok_btn); 
		btnSubmit.setOnClickListener(new OnekeyYuYueSubmitListener(this));
		Button btnDismiss = (Button)findViewById(R.id.cancel_btn);
		btnDismiss.setOnClickListener(new OnekeyYuYueDismissListener(this));
		btnMale.setOnClickListener(new OnekeyYuYueMaleListener(this));
		btnFemale.setOnClickListener(new OnekeyYuYueFemaleListener(this));
	}

}
