/*
 * Shows a rotating series of strings in the layout's first child TextView. setTexts shows a lone
 * string directly, or schedules slideInRunnable on the handler after animDuration ms. startScroll
 * and stopScroll post the slide-in and slide-out runnables on this view's own queue. The handler
 * and both runnables receive this view, sharing textView, texts, currentIndex and viewHeight with
 * it.
 */
package com.lenovo.masses.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScrollTextView extends LinearLayout {

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	int animDuration = 400;	
	int viewHeight;
    TextView textView;
    String[] texts;
    int currentIndex = 0;
    
    Handler handler = new ScrollTextHandler(this);
	Runnable slideInRunnable = new ScrollTextSlideInRunnable(this);
	Runnable slideOutRunnable = new ScrollTextSlideOutRunnable(this);
	
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child 0 of the inflated layout must be a TextView.
		textView = (TextView)getChildAt(0);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The text height is refreshed on every layout pass, so the slide runnables always see the
		// current size.
		viewHeight = textView.getHeight();		
	}

	
	protected final void startScroll(){
		post(slideInRunnable);
	}
	
	protected final void stopScroll(){
		post(slideOutRunnable);
	}
	
	public final void setTexts(String... texts){	
		this.texts = texts;		
		// With one string no scrolling is scheduled; an empty array would fail on texts[0].
		if(this.texts.length<2){
			// currentIndex is one-based (the last text shown), so the static text counts as 1.
			currentIndex = 1;
			textView.setText(this.texts[0]);
		} else {
			handler.postDelayed(slideInRunnable, animDuration);
		}
	}
	
	public final int getCurrentIndex(){
		return currentIndex;
	}
	
}
