/*
 * Screen for searching vaccines by name. The box starts with the CONDITION extra. The keyboard's
 * editor action and the start button are both handled by listeners given this activity, which can
 * reach etSearch because it is package-private.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

/**
 * 按汉字搜索 界面
 * 
 *
 */
public class LX_HealthJKBKYimiaoSearchMainActivity extends BaseActivity 
{
	/**
	 * 检索条件
	 */
	public static final String CONDITION= "condition";
	/**
	 * Kept only so initViews can read CONDITION.
	 */
	private Intent intent = null;
	/**
	 * 检索词
	 */
	EditText etSearch;
	/**
	 * search click
	 */
	private Button ibSearch;

	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_yimiaosearch_activity);
		//本界面选择条件查询
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("疫苗查询");
		intent = getIntent();
		etSearch = (EditText)findViewById(R.id.edit);
		ibSearch = (Button)findViewById(R.id.start);
		etSearch.setText(intent.getStringExtra(CONDITION));
	}

	@Override
	protected void initEvents() {
		etSearch.setOnEditorActionListener(new YimiaoSearchMainEditorActionListener(LX_HealthJKBKYimiaoSearchMainActivity.this));
		ibSearch.setOnClickListener(new YimiaoSearchMainClickListener(LX_HealthJKBKYimiaoSearchMainActivity.this));

	}
}
