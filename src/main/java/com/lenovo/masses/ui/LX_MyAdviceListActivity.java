/*
 * Lists the user's feedback items and opens the detail screen for a tapped item. The list is
 * requested from the background service when the views are built and again on each resume, keyed
 * by the patient's phone number. The reply handler copies the results from AdviceStore into the
 * adapter's list. The bottom button opens the screen for sending new feedback.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.AdviceStore;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Advice;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.AdviceAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_MyAdviceListActivity extends BaseActivity {
	
	private ListView lvAdvice;
	private AdviceAdapter adapter;
	private List<Advice> listAdvice = new ArrayList<Advice>();
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_advice_list_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitleText("我的反馈");
		mBottombar.setVisibility(View.VISIBLE);
		mBottombar.getActionButton().setText("我要反馈");
		mBottombar.setButtonMode(1);
		lvAdvice = (ListView)findViewById(R.id.lvAdvice);
		init();
	}

	@Override
	protected void initEvents() {
		lvAdvice.setOnItemClickListener(new AdviceItemClickListener());
		mBottombar.getActionButton().setOnClickListener(new OpenAdviceClickListener(this));
	}
	
	private void init() {
		adapter = new AdviceAdapter(listAdvice);
		lvAdvice.setAdapter(adapter);
		// The first request is sent here; onResume sends another.
		getAdviceList();
	}
	
	private void getAdviceList() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = 
				ThreadMessage.createThreadMessage(
						"getAdviceListFinished",
						OperateCode.i_getAdviceList);
		// The lookup key is the contact phone number (LXDH), or the mobile number (YDDH) when that
		// is blank.
		String brbh=HospitalDataStore.getPatient().getLXDH();
		if(CommonUtils.isBlank(brbh)){
		brbh=HospitalDataStore.getPatient().getYDDH();
		}
		message.setStringData1(brbh);
		sendToBackgroud(message);
	}
	
	@SuppressWarnings("unchecked")
	public void getAdviceListFinished(ThreadMessage message) {
		hideProgressDialog();
		// Results are read from the shared AdviceStore, not from the reply message.
		List<Advice> listAdviceDS = AdviceStore.getAdvices();
		if (listAdviceDS != null && listAdviceDS.size() != 0) {
			listAdvice.clear();
			listAdvice.addAll(listAdviceDS);
			adapter.notifyDataSetChanged();
		} else {
			// An empty result keeps the rows already shown and only shows the toast.
			CommonUtils.showToast("当前没有反馈记录！", false);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on resume shows feedback sent from the screen the bottom button opens.
		getAdviceList();
	}
	
	// Item监听器
	final class AdviceItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The chosen item goes to the detail screen through its static field, which must be
			// set before that screen starts.
			LX_MyAdviceDetailActivity.adviceModel = listAdvice.get(position);
			startCOActivity(LX_MyAdviceDetailActivity.class);
		}

	}
}
