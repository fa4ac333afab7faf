/*
 * Shows a centred, untitled dialog with a transparent window background built from
 * lx_daohang_setkeshi_dialog. It pre-fills edtName with the "age" preference and wires OK to
 * SetKeshiSearchListener and Cancel to SetKeshiDismissListener, each given this dialog. readxml
 * scans a floor XML for a department name and stores the matching floor in floorName. Since the
 * fields are package-visible, classes in this package such as those listeners can read edtName,
 * tvOut and floorName directly.
 */
package com.lenovo.masses.view;

import android.app.Dialog;
import android.content.Context;
import android.util.Xml;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetKeshiDialog extends Dialog {
	/**
	 * Stays null until readxml finds a match, and keeps an earlier match if a later scan finds
	 * none.
	 */
	String floorName = null;
	EditText edtName;
	Button btnMale, btnFemale;
	boolean isMale;
	TextView tvOut;
	SetKeshiDialog currentDialog = this;

	public SetKeshiDialog(Context context) {
		super(context);

		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		currentDialog.setContentView(R.layout.lx_daohang_setkeshi_dialog);
		Window window = getWindow();
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		// The transparent background lets the layout's own drawable form the visible dialog, and
		// WRAP_CONTENT sizes the window to it.
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);

		String age = CommonUtils.getPref("age");
		edtName = (EditText) findViewById(R.id.edtName);
		edtName.setText(age);
		tvOut = (TextView) findViewById(R.id.tvOut);
		Button btn = (Button) findViewById(R.id.ok_btn);		
		btn.setOnClickListener(new SetKeshiSearchListener(this));	
		btn = (Button) findViewById(R.id.cancel_btn);
		btn.setOnClickListener(new SetKeshiDismissListener(this));
	}

	/**
	 * Scans the whole document. For each FLOOR whose text, split by "，", holds a department
	 * containing Tag, floorName takes that FLOOR's name. The last match wins, and with no match
	 * floorName keeps its previous value.
	 */
	public void readxml(InputStream fis, String Tag) throws IOException,
			XmlPullParserException {
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(fis, "UTF-8");
		int elementType = pullParser.getEventType();
		while (XmlPullParser.END_DOCUMENT != elementType) {
			switch (elementType) {
			case XmlPullParser.START_TAG:
				if ("FLOOR".equals(pullParser.getName())) {
					String name = pullParser.getAttributeValue(null, "name");
					// nextText reads the FLOOR element's text and leaves the parser on its end
					// tag. The text is split on the full-width comma, and contains() does a
					// substring match; for example, "X，Y" with Tag "Y" sets floorName to that
					// FLOOR's name.
					for (String keshi : pullParser.nextText().split("，")) {
						if (keshi.contains(Tag)) {
							floorName = name;
						}
					}
				}
			}
			// Advancing after nextText moves past the FLOOR end tag, so each FLOOR is read once.
			elementType = pullParser.next();
		}
	}
}
