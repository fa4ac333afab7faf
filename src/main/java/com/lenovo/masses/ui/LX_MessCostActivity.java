/*
 * Shows the patient's canteen spending records for the last month. It asks the background service
 * for the records when the views are built. When the reply arrives, it reads them from
 * HospitalDataStore, fills the list, and shows the record count and the total spent.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.MessCost;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.MessCostAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LX_MessCostActivity extends BaseActivity {
	
	private MessCostAdapter adapter;
	private ListView lvMess;
	private TextView tvTitle;
	private List<MessCost> messCostlist = new ArrayList<MessCost>();
	private TextView tvSumCount;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_mess_cost_list_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("食堂费用查询");
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvTitle.setText("卡号:" + HospitalDataStore.getPatient().getBRBH() + 
						"最近一个月的消费记录");
		lvMess = (ListView)findViewById(R.id.lvMess);
		adapter = new MessCostAdapter(messCostlist);
		lvMess.setAdapter(adapter);
		tvSumCount = (TextView)findViewById(R.id.tvSumCount);
		// Starts the request as the screen is built; the reply method is named by the string in
		// the message.
		getMessCost();
	}
	
	private void getMessCost() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = 
				ThreadMessage.createThreadMessage(
						"getMessCostFinished",
						OperateCode.i_getMessCost);
		sendToBackgroud(message);
	}
	
	@SuppressWarnings("unchecked")
	public void getMessCostFinished(ThreadMessage message) {
		hideProgressDialog();
		// The reply message carries no data here; the records are read from the shared store the
		// service fills.
		List<MessCost> mcList = HospitalDataStore.getMessCosts();
		if (mcList != null && mcList.size() != 0) {
			messCostlist.clear();
			messCostlist.addAll(mcList);
			adapter.notifyDataSetChanged();
			// The total is the sum of unit price (DJ) times quantity (SL) over every record, in
			// BigDecimal; for example, DJ "3.5" with SL "2" and DJ "1.2" with SL "1" gives 7.0 +
			// 1.2 = 8.2.
			BigDecimal sumCost = BigDecimal.ZERO;
			for (int i = 0; i < mcList.size(); i++) {
				sumCost = sumCost.add(BigDecimal.valueOf(Double.valueOf(mcList.get(i).getDJ())).multiply(
						   BigDecimal.valueOf(Integer.valueOf(mcList.get(i).getSL()))));
			}
			// The count is the number of records, not the sum of the quantities.
			tvSumCount.setText("总共消费次数:" + Integer.valueOf(mcList.size()) + "次" + 
							   ",总共花费:" + sumCost.toPlainString() + "元");
		} else {
			// An empty or null result only shows a toast; rows and the total from an earlier load
			// stay on screen.
			CommonUtils.showToast("抱歉,暂时找不到消费信息!", false);
		}
	}
	
	@Override
	protected void initEvents() {
	}
}
