/*
 * Lets the user pick a birth date before querying vaccines. initViews reads today's year, month
 * and day from Calendar and also stores today as a "yyyy-MM-dd" string in date. initEvents starts
 * the picker on those values and hands this activity to the picker's listener and to the listeners
 * of both buttons.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 明确出生日期才能查询
 * 
 */
public class LX_HealthJKBKYimiaoDateActivity extends BaseActivity 
{ 
	
	/**
	 * all data 
	 */
	private Button btnAll;
	/**
	 * recent data plan
	 */
	private Button btnRecent;
	/*** datepicker  **/
	private DatePicker dpDate;
	/**
	 * 出生日期
	 */
	String date;
	/**
	 * month comes from Calendar.MONTH, so it is zero-based (January is 0), the same base
	 * DatePicker.init expects.
	 */
	private int year;     
    private int month; 
    private int day; 
    
	/**
	 * date is package-private and starts as today, so it holds a value even if the picker is never
	 * moved.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_yimiao_date_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("疫苗查询");
		mBottombar.setVisibility(View.GONE);
		
		dpDate = (DatePicker)findViewById(R.id.mDatePicker);
		btnAll = (Button)findViewById(R.id.button_all);
		btnRecent = (Button)findViewById(R.id.button_near);
		
		Calendar c = Calendar.getInstance();     
        year = c.get(Calendar.YEAR);     
        month = c.get(Calendar.MONTH);     
        day = c.get(Calendar.DAY_OF_MONTH);	
        Date dt=new Date();//如果不需要格式,可直接用dt,dt就是当前系统时间 
		DateFormat df=new SimpleDateFormat("yyyy-MM-dd");//设置显示格式
		date=df.format(dt);
	}

	@Override
	protected void initEvents() {
		btnAll.setOnClickListener(new YimiaoDateAllClickListener(LX_HealthJKBKYimiaoDateActivity.this));
		btnRecent.setOnClickListener(new YimiaoDateRecentClickListener(LX_HealthJKBKYimiaoDateActivity.this));
		dpDate.init(year, month, day, new DatePickedListener(LX_HealthJKBKYimiaoDateActivity.this));
	}

}
