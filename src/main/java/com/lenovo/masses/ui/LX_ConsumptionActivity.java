/*
 * Lists the logged-in patient's consumption records with a totals line showing amount spent,
 * balance and, when present, the bookkeeping balance. getConsumption shows ConsumptionHolder's
 * cached data at once; when the holder is empty it sends a background request whose handler reads
 * the holder again. Both paths copy the result into listConsumption, which the adapter shares, and
 * then call initSum. onResume closes the page when no patient is cached.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ConsumptionHolder;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Consumption;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.ConsumptionAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LX_ConsumptionActivity extends BaseActivity{

	private ListView lvConsumption;
	private TextView tvNumber;
	private TextView tvSum;
	/**
	 * The same list instance is given to the adapter, so it is cleared and refilled in place
	 * rather than replaced.
	 */
	private List<Consumption.result> listConsumption=new ArrayList<Consumption.result>();//消费记录集合
	private ConsumptionAdapter adapter;
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_consumption_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("消费记录");
		lvConsumption=(ListView) findViewById(R.id.lvConsumption);
		adapter=new ConsumptionAdapter(listConsumption);
		lvConsumption.setAdapter(adapter);
		tvNumber=(TextView) findViewById(R.id.tvNumber);
		String username = HospitalDataStore.getPatient().getBRXM();
		tvNumber.setText(username + "三个月内的消费记录");
		tvSum=(TextView) findViewById(R.id.tvSum);
		getConsumption();
	}

	//获取消费记录
	private void getConsumption() {
		Consumption consumption = ConsumptionHolder.getConsumption();
		if(consumption == null){
			showProgressDialog(R.string.ProgressDialog_string);
			ThreadMessage msg = ThreadMessage.createThreadMessage("getConsumptionFinished",
					OperateCode.i_getUserXFJL);
			sendToBackgroud(msg);
		}else{
			// The cached result is shown without a network request; only a null holder triggers
			// the fetch.
			listConsumption.clear();
			listConsumption.addAll(consumption.getResult());
			adapter.notifyDataSetChanged();
			initSum(consumption);
		}
	}
	public void getConsumptionFinished(ThreadMessage message){
		hideProgressDialog();
		Consumption consumption = ConsumptionHolder.getConsumption();
		if (consumption == null) {
			CommonUtils.showToast("找不到相关的消费记录!",false);
		}else{
			listConsumption.clear();
			listConsumption.addAll(consumption.getResult());
			adapter.notifyDataSetChanged();
			initSum(consumption);
		}
	}
	/**
	 * 消费总额
	 * @param consumption
	 */
	private void initSum(Consumption consumption){
		try {
			double xfHj=0.0;
			double ye=0.0;
			// Sums XFJE over the list just filled; for example "12.5" and "7.25" give 19.75. The
			// "0.##" format prints at most two decimals and drops trailing zeros, so 20.0 shows as
			// "20". A value that fails to parse sends control to the catch, leaving the text
			// unchanged.
			for(Consumption.result item:listConsumption){
				xfHj=xfHj+Double.valueOf(item.getXFJE());
			}
			ye=Double.valueOf(consumption.getYhye());
			DecimalFormat df =new DecimalFormat("0.##");
			// A null Jzye drops the bookkeeping-balance part; Yhye must parse for either text to
			// be set.
			if(consumption.getJzye()==null){
				tvSum.setText("共消费: "+df.format(xfHj)+"元"+"    "+"余额: "+df.format(ye)+"元");
			}else{
				double jyye=0.0;
				jyye=Double.valueOf(consumption.getJzye());
				tvSum.setText("共消费: "+df.format(xfHj)+"元"+"    "+"余额: "+df.format(ye)+"元"+"    "+"记账余额: "+df.format(jyye)+"元");
			}
			
		} catch (Exception e) {
		}
		
	}

	@Override
	protected void initEvents() {
		mTopBar.getTitleView().setOnClickListener(new ConsumptionDialogShowClick(this));
		mTopBar.getRightView().setOnClickListener(new ConsumptionDialogShowAgainClick(this));
	}
	
	/**
	 * Called from onResume so the screen closes once the cached patient is gone.
	 */
	final void myFinish() {
	    if (HospitalDataStore.getPatient() == null) {
		finish();
	    }
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    myFinish();
	}
}
