package com.lenovo.masses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lenovo.masses.R;

/**
 * Bottom bar inflated from bottom_bar_view with up to three buttons; all three show until a
 * screen sets how many it uses. A one-button screen uses the first button.
 */
public class BottomBar extends LinearLayout {

	/**
	 * Indexed in layout order: btnOne, btnTwo, btnThree. All three ids must exist in
	 * bottom_bar_view.
	 */
	private Button[] buttons;

	/**
	 * Only the XML constructor exists, so this view can only be created from a layout.
	 */
	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.bottom_bar_view, this);
		buttons = new Button[] { (Button) findViewById(R.id.btnOne),
				(Button) findViewById(R.id.btnTwo), (Button) findViewById(R.id.btnThree) };
	}

	/**
	 * getActionButton and getButton return this same button.
	 */
	public final Button getFirstButton() {
		return buttons[0];
	}

	public final Button getSecondButton() {
		return buttons[1];
	}

	public final Button getThirdButton() {
		return buttons[2];
	}

	/** The single button of a one-button screen. */
	public final Button getActionButton() {
		return buttons[0];
	}

	/** The single button of a one-button screen. */
	public final Button getButton() {
		return buttons[0];
	}

	/** Shows the first count buttons and hides the others. */
	public final void setButtonCount(int count) {
		// A count of 0 or less hides every button; 3 or more shows them all.
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setVisibility(i < count ? VISIBLE : GONE);
		}
	}

	/** The mode is the number of buttons shown (1 = the single action button). */
	public final void setButtonMode(int mode) {
		setButtonCount(mode);
	}

}
