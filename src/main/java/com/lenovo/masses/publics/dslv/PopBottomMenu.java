/*
 * Activity that shows a bottom menu stretched to fill its window. Its short-menu button opens
 * another screen through ShortMenuClickListener, and any touch that reaches the activity closes
 * it.
 */
package com.lenovo.masses.publics.dslv;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.lenovo.masses.R;

/**
 * 类名：PopBottomMenu.java 用途：方式框(底部)
 */
public class PopBottomMenu extends Activity {

	private Button btn_short; 

	public PopBottomMenu() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lx_popbottom_menu_view);

		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		btn_short = (Button) this.findViewById(R.id.btnMainShort);
		btn_short.setOnClickListener(new ShortMenuClickListener(this));
	
		
	}

	/** 单击消失 */
	public boolean onTouchEvent(MotionEvent motionevent) {
		// This is reached only by touches no child view handled, and returning true marks them
		// consumed.
		finish();
		return true;
	}
	
}
