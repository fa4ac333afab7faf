/*
 * BMI self-test screen. initViews binds the height and weight inputs, the calculate button, the
 * result text, the four category images and the result panel, and hides that panel. The button's
 * listener receives this activity and can reach the package-private views and the bmi field
 * directly.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

/**
 * 健康小工具界面 BMI自测
 *
 */
public class LX_HealthToolBMIActivity extends BaseActivity{
	/**
	 * Starts at zero; nothing in this class changes it.
	 */
	float bmi = 0.00000f;
	/** * 结果框*/
	TextView tvMBI;   
	/**计算按钮*/
	private Button btnjisuan;
	/**身高*/
	EditText etheigh;   
	/**体重*/
	EditText etweight;   
	/**饱形结果*/
	ImageView ivfat;   
	/**偏瘦结果*/
	ImageView ivlow;   
	/**普形结果*/
	ImageView ivnomal;   
	/**偏结果*/
	ImageView ivover;   
	/**结果*/
	LinearLayout llBMI;
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_tool_bmi_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitleText("BMI自测");
		mBottombar.setVisibility(View.GONE);
		
		btnjisuan = (Button)findViewById(R.id.btnjisuan);
		tvMBI = (TextView)findViewById(R.id.tvMBI);
		etweight = (EditText)findViewById(R.id.etweight);
		etheigh = (EditText)findViewById(R.id.etheigh);
		ivlow = (ImageView)findViewById(R.id.ivlow);
		ivnomal = (ImageView)findViewById(R.id.ivnomal);
		ivover = (ImageView)findViewById(R.id.ivover);
		ivfat = (ImageView)findViewById(R.id.ivfat);
		llBMI = (LinearLayout)findViewById(R.id.llBMI);
		// Hidden from the start; nothing in this class makes it visible again.
		llBMI.setVisibility(View.GONE);
	
	}

	@Override
	protected void initEvents() {
		btnjisuan.setOnClickListener(new BmiCalculateClickListener(this));
	}
	

}
