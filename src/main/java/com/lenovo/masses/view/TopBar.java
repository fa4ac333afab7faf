/*
 * Title bar that inflates the top_bar_view layout into itself. It exposes the left button, right
 * image button, title text and left and right container layouts to the screens that host it. Its
 * only constructor takes an AttributeSet, as used when the bar is inflated from XML.
 */
package com.lenovo.masses.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.masses.R;

public class TopBar extends LinearLayout {

    private Button leftButton;
    private ImageView rightButton;
    private TextView titleView;
    private RelativeLayout topBarLayout,leftLayout,rightLayout;




	public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views to the bar, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.top_bar_view, this);
        
        leftButton = (Button) findViewById(R.id.btnLeft);
        titleView = (TextView) findViewById(R.id.tvTitleName);
        rightButton = (ImageView) findViewById(R.id.btnRight);
        topBarLayout = (RelativeLayout) findViewById(R.id.rlTopBar);
        leftLayout=(RelativeLayout)findViewById(R.id.RlLeft);
        rightLayout=(RelativeLayout)findViewById(R.id.RlRight);
    }

    public final Button getLeftButton() {
        return leftButton;
    }

    public final ImageView getRightButton() {
        return rightButton;
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Alias for setTitle.
     */
    public final void setTitleText(String title) {
        setTitle(title);
    }

    public final TextView getTitleView() {
        return titleView;
    }

    /**
     * Returns the same view as getRightButton.
     */
    public final ImageView getMenuButton() {
        return rightButton;
    }

    public final String getTitle() {
        return titleView.getText().toString();
    }

	public final RelativeLayout getLeftLayout() {
		return leftLayout;
	}

	public final RelativeLayout getRightView() {
		return rightLayout;
	}

}
