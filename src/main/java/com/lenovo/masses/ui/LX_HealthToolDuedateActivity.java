/*
 * Due-date self-test screen. initViews starts a date picker on today and stores today as a
 * "yyyy-MM-dd" string in date. initEvents hands this activity to the picker's listener and to the
 * calculate button's listener. Two helpers turn such a string into labels: getstar gives the
 * Western star sign from month and day, and getzodiac gives the Chinese zodiac animal from the
 * year. light wraps text in a SpannableString that carries no styling.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 预产期自测
 * 
 */
public class LX_HealthToolDuedateActivity extends BaseActivity{
	/**
	 * Package-private and preset to today, in the "yyyy-MM-dd" form that both helpers parse.
	 */
	String date;
	/** * 出生日期*/
	TextView tvbirth;
	/** * 已怀多长时间*/
	TextView tvtobirth;
	/** * 结果*/
	TextView tvneirong;
	/**计算按钮*/
	private Button btnjisuan;
	/**计算结果框*/
	TextView tvtitle;   
	private DatePicker dpDate;
	private int year;     
    private int month; 
    private int day; 
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_tool_duedate_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitleText("预产期自测");
		mBottombar.setVisibility(View.GONE);

		btnjisuan = (Button)findViewById(R.id.btnjisuan);
		tvtitle = (TextView)findViewById(R.id.tvtitle);
		tvbirth = (TextView)findViewById(R.id.tvbirth);
		tvtobirth = (TextView)findViewById(R.id.leavebirth);
		tvneirong = (TextView) findViewById(R.id.tvneirong);
		dpDate = (DatePicker)findViewById(R.id.mDatePicker);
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
		dpDate.init(year, month, day, new DueDateChangedListener(this));
		btnjisuan.setOnClickListener(new DuedateCalculateClickListener(this));
	}
	/**
	 * Expects at least ten characters, with a two-digit month at indexes 5–6 and a two-digit day
	 * at 8–9; other input throws when parsed. Each month splits at one cut-off day, and a day
	 * below it keeps the earlier sign. Example: month 3, day 21 is not below 21, so the result is
	 * 白羊座, while day 20 gives 双鱼座. A month outside 1 to 12 matches no case and returns the empty
	 * string.
	 */
	final String getstar(String jdate){
		String com ="";
		//查到该日期的星座
		int month=Integer.parseInt(jdate.substring(5,7));
		int day = Integer.parseInt(jdate.substring(8,10));
		switch (month)
		{
		case 1:
			if (day<21)
				com= "摩羯座";
			else
				com= "水瓶座";
			break;
		case 2:
			if (day<20)
				com= "水瓶座";
			else
				com= "双鱼座";
			break;
		case 3:
			if (day<21)
				com= "双鱼座";
			else
				com= "白羊座";
			break;
		case 4:
			if (day<21)
				com= "白羊座";
			else
				com= "金牛座";
			break;
		case 5:
			if (day<22)
				com= "金牛座";
			else
				com= "双子座";
			break;
		case 6:
			if (day<22)
				com= "双子座";
			else
				com= "巨蟹座";
			break;
		case 7:
			if (day<23)
				com= "巨蟹座";
			else
				com= "狮子座";
			break;
		case 8:
			if (day<24)
				com= "狮子座";
			else
				com= "处女座";
			break;
		case 9:
			if (day<23)
				com= "处女座";
			else
				com= "天秤座";
			break;
		case 10:
			if (day<24)
				com= "天秤座";
			else
				com= "天蝎座";
			break;
		case 11:
			if (day<23)
				com= "天蝎座";
			else
				com= "射手座";
			break;
		case 12:
			if (day<22)
				com= "射手座";
			else
				com= "摩羯座";
			break;
		}
		return com;
	}
	/**
	 * Reads the first four characters as the year and maps year mod 12 to an animal, with
	 * remainder 0 giving 猴. Example: a year that leaves remainder 4 gives 鼠.
	 */
	final String getzodiac(String jdate){
		//查到生宝宝的生肖
		String result ="";
		int inte2=Integer.parseInt(jdate.substring(0,4));
		switch (inte2 % 12)
		{
		case 0:
			result= "猴";
			break;
		case 1:
			result= "鸡";
			break;
		case 2:
			result= "狗";
			break;
		case 3:
			result= "猪";
			break;
		case 4:
			result= "鼠";
			break;
		case 5:
			result= "牛";
			break;
		case 6:
			result= "虎";
			break;
		case 7:
			result= "兔";
			break;
		case 8:
			result= "龙";
			break;
		case 9:
			result= "蛇";
			break;
		case 10:
			result= "马";
			break;
		case 11:
			result= "羊";
			break;
		}
		return result;
	}
	/**
	 * No spans are set, so the result shows the text unchanged.
	 */
	public static SpannableString light(CharSequence text) {
		SpannableString style = new SpannableString(text);
		return style;
	}

}
