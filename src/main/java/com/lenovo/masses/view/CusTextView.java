/*
 * Turns its text black on long press and shows a copy popup just above itself, building the popup
 * window lazily on first use and keeping it in the popupWindow field for reuse. The long-click,
 * copy-button and dismiss listeners are separate classes, and each is given this view when it is
 * created. The static helpers work only through the view's context and popupWindow fields.
 */
package com.lenovo.masses.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.masses.R;

public class CusTextView extends TextView {

	Context context;
	PopupWindow popupWindow;

	public CusTextView(Context context, AttributeSet attrs) {
			super(context, attrs);
			this.context = context;

			this.setOnLongClickListener(new CusTextLongClickListener(this));
								
	}

	// Shows the copy popup above the text, creating it on first use
	static void showCopyPopup(CusTextView view) {
		view.setTextColor(Color.BLACK);
		// An existing popup is dismissed here and then shown again at the end, so a repeated long
		// press re-anchors the one window rather than stacking a second.
		if (view.popupWindow != null) {
			view.popupWindow.dismiss();
		} else {
			View popupView = LayoutInflater.from(view.context).inflate(R.layout.popup_window, null);
			((Button) popupView.findViewById(R.id.btnCopy)).setOnClickListener(new CopyTextClickListener(view));
			// -2 is the WRAP_CONTENT layout constant, so the width follows the inflated content
			// while the height is fixed at 40dp.
			view.popupWindow = new PopupWindow(popupView, -2, dpToPx(view.context, 40.0f));
			PopupWindow popup = view.popupWindow;
			ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
			drawable.getPaint().setColor(view.getResources().getColor(android.R.color.transparent));
			// A non-null background is set alongside setOutsideTouchable so that touches outside
			// the popup can close it.
			popup.setBackgroundDrawable(drawable);
			view.popupWindow.setOutsideTouchable(true);
			view.popupWindow.setOnDismissListener(new TextColorResetListener(view));
		}
		int xOffset = -dpToPx(view.context, 10.0f);
		// showAsDropDown anchors to the view's bottom edge, so subtracting the view's height plus
		// 50dp lifts the popup over the top; a 48px view at density 2 gives -48 - 100 = -148.
		int yOffset = -view.getHeight() - dpToPx(view.context, 50.0f);
		view.popupWindow.showAsDropDown(view, xOffset, yOffset);
	}

	static void dismissCopyPopup(CusTextView view) {
		if (view.popupWindow != null) {
			view.popupWindow.dismiss();
		}
	}
	
	/**
	 * Scales dp by the screen density and adds 0.5 before the int cast so the result rounds to
	 * nearest; 40dp at density 1.5 gives 60.5, which becomes 60.
	 */
	static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
}
