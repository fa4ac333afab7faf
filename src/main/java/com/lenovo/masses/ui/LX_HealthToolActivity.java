/*
 * Menu of health tools with two image buttons, one for the due-date test and one for the BMI
 * self-test. initViews binds both images, and initEvents gives each one a click listener that
 * receives this activity.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ImageView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

/**
 * 健康小工具界面
 *
 */
public class LX_HealthToolActivity extends BaseActivity{
	/**
	 * duedate 预产期
	 */
	private ImageView iv_duedate;
	/**
	 * bmi 自测
	 */
	private ImageView iv_BMI;
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_healthtool_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitleText("健康小工具");
		mBottombar.setVisibility(View.GONE);
		
		iv_duedate = (ImageView)findViewById(R.id.iv_duedate);
		iv_BMI = (ImageView)findViewById(R.id.iv_BMI);
		
	}

	@Override
	protected void initEvents() {
		iv_duedate.setOnClickListener(new HealthToolDuedateClickListener(this));
		iv_BMI.setOnClickListener(new HealthToolBmiClickListener(this));
	}
	

}
