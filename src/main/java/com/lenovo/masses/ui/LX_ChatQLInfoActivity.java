/*
 * Shows a group's name, disease keywords and introduction, each read from its intent extra into a
 * text view. It has no event handlers.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

/**
 * 功能:病友会信息
 */
public class LX_ChatQLInfoActivity extends BaseActivity {
	/**
	 * Extra keys a caller must set; a missing extra leaves its text view showing null text.
	 */
	public static final String JBGJZ = "JBGJZ";
	public static final String HYHJJ = "HYHJJ";
	public static final String HYHMC = "HYHMC";
	private String jbgjz = "";//疾病关键字
	private String hyhjj = "";//介绍
	private String hyhmc = "";//名称
	private TextView tvZT;
	private TextView tvGJZ;
	private TextView tvJJ;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_chat_ql_info_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.getRightView().setVisibility(View.GONE);
		mTopBar.setTitleText("患友会信息");
		mBottombar.setVisibility(View.GONE);
		jbgjz = getIntent().getStringExtra(LX_ChatQLInfoActivity.JBGJZ);
		hyhmc = getIntent().getStringExtra(LX_ChatQLInfoActivity.HYHMC);
		hyhjj = getIntent().getStringExtra(LX_ChatQLInfoActivity.HYHJJ);
		
		tvZT = (TextView)findViewById(R.id.tvZT);
		tvGJZ = (TextView)findViewById(R.id.tvGJZ);
		tvJJ = (TextView)findViewById(R.id.tvJJ);
		tvZT.setText(hyhmc);
		tvGJZ.setText(jbgjz);
		tvJJ.setText(hyhjj);		
	}

	@Override
	protected void initEvents() {
		
	}

}
