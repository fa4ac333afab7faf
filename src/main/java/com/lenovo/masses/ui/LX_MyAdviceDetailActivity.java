/*
 * Shows one feedback item's question and reply, read from the static adviceModel that the list
 * screen sets before it starts this one.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.Advice;

public class LX_MyAdviceDetailActivity extends BaseActivity {

	private TextView tvAnswer;
	private TextView tvQuestion;

	// 传参
	public static Advice adviceModel = null; 

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_advice_detail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitleText("反馈信息");
		mBottombar.setVisibility(View.GONE);
		
		tvQuestion = (TextView)findViewById(R.id.tvQuestion);
		tvAnswer = (TextView)findViewById(R.id.tvAnswer);
		// With no item set, both text views keep their layout defaults.
		if (adviceModel != null) {
			tvQuestion.setText(adviceModel.getFKNR());
			tvAnswer.setText(adviceModel.getREPLY());
		}
	}
	
	@Override
	protected void initEvents() {
	}
}
