/*
 * Looks up a patient's appointment history by name and phone. On a non-empty result it opens
 * LX_YuYueHistoryListActivity and closes itself. setSearch chooses the request: the logged-in
 * form, sent with type "2", is used when the fields match the stored patient; otherwise the typed
 * values are sent with type "1". On every resume, a list saved under the preference "commGuHao" is
 * parsed and shown, with tvNoList shown instead when nothing is saved.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.CommGuaHao;
import com.lenovo.masses.domain.HistoryYuYue;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.CommGuaHaoAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_YuYueHistoryActivity extends BaseActivity {

	EditText etPatientName, etPhoneNumber;

	private Button btnSearch;
	private Button btnQKName, btnQKPhone;
	
	private TextView tvNoList;

	private CommGuaHaoAdapter adapter;
	private ListView lvCommGuaHao;
	List<CommGuaHao> listCommGuaHao = new ArrayList<CommGuaHao>();

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_history_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("历史预约查询");
		etPatientName = (EditText) findViewById(R.id.patient_name);
		etPhoneNumber = (EditText) findViewById(R.id.phone_number);
		btnSearch = (Button) findViewById(R.id.submit_btn);
		
		lvCommGuaHao = (ListView) findViewById(R.id.lvCommGuaHao);
		adapter = new CommGuaHaoAdapter(listCommGuaHao);
		lvCommGuaHao.setAdapter(adapter);
		
		tvNoList = (TextView) findViewById(R.id.tvNoList);
		
		btnQKName = (Button) findViewById(R.id.btnQKName);
		btnQKPhone = (Button) findViewById(R.id.btnQKPhone);

		// Pre-fills from the stored patient; with no patient, only a debug configuration fills
		// test values.
		Patient patient = HospitalDataStore.getPatient();
		if (patient != null) {
			etPatientName.setText(patient.getBRXM());
			etPhoneNumber.setText(patient.getLXDH());
		} else {
			if (CommonUtils.isDebugConfig()) {
				etPatientName.setText("测试数据");
				etPhoneNumber.setText("13888888888");
			}
		}
	}

	@Override
	protected void initEvents() {
		btnQKName.setOnClickListener(new YuYueHistoryClearNameListener(this));

		btnQKPhone.setOnClickListener(new YuYueHistoryClearPhoneListener(this));

		btnSearch.setOnClickListener(new YuYueHistorySearchListener(this));
		
		lvCommGuaHao.setOnItemClickListener(new YuYueHistoryItemClickListener(this));
	}

	/**
	 * Compares trimmed field text with the stored patient. For example, stored name and phone
	 * equal to the fields leads to getYuYueByLogin; a different phone or a null stored phone leads
	 * to getYuYueByDirect, even when the name matches.
	 */
	final void setSearch() {
		Patient patient = HospitalDataStore.getPatient();
		if (patient != null) {
			String lxdh = patient.getLXDH();
			if (patient.getBRXM()
					.equals(etPatientName.getText().toString().trim())
					&& lxdh != null
					&& lxdh.equals(etPhoneNumber.getText().toString().trim())) {
				getYuYueByLogin();
			} else {
				getYuYueByDirect();
			}
		} else {
			getYuYueByDirect();
		}
	}

	private void getYuYueByLogin() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getYuYueByLoginFinished",
				OperateCode.i_getHistoryYuYuebyLogin);
		// Reached only through setSearch after a non-null patient check. That check also requires
		// getLXDH() to be non-null, so the getYDDH() fallback below is not taken on that path.
		msg.setStringData1(HospitalDataStore.getPatient().getBRBH());
		msg.setStringData2(HospitalDataStore.getPatient().getLXDH() != null ? HospitalDataStore
				.getPatient().getLXDH() : HospitalDataStore.getPatient()
				.getYDDH());
		sendToBackgroud(msg);
	}

	public void getYuYueByLoginFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<HistoryYuYue> results = HospitalDataStore.getAppointmentHistory();
		if (results == null || results.size() == 0) {
			CommonUtils.showToast("未找到相关预约记录！", false);
		} else {
			Bundle bundle = new Bundle();
			// In this path stringData1 holds getBRBH(), so "patientName" carries that value rather
			// than the typed name.
			bundle.putString("patientName", msg.getStringData1());
			bundle.putString("phoneNumber", msg.getStringData2());
			bundle.putString("type", "2");
			startCOActivity(LX_YuYueHistoryListActivity.class, bundle);
			// finish() after starting the list means Back from the list does not return to this
			// search form.
			finish();
		}
	}

	private void getYuYueByDirect() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getYuYueByDirectFinished",
				OperateCode.i_getHistoryYuYuebyDirect);
		// Unlike the comparison in setSearch, the text is sent untrimmed.
		msg.setStringData1(etPatientName.getText().toString());
		msg.setStringData2(etPhoneNumber.getText().toString());
		sendToBackgroud(msg);
	}

	public void getYuYueByDirectFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<HistoryYuYue> results = HospitalDataStore.getAppointmentHistory();
		if (results == null || results.size() == 0) {
			CommonUtils.showToast("未找到相关预约记录！", false);
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("patientName", msg.getStringData1());
			bundle.putString("phoneNumber", msg.getStringData2());
			bundle.putString("type", "1");
			startCOActivity(LX_YuYueHistoryListActivity.class, bundle);
			finish();
		}

	}
	
	/**
	 * 从本地保存的数据加载常用挂号列表
	 */
	private void initcommGuHao() {
		String commgh = CommonUtils.getPref("commGuHao");
		if (!CommonUtils.isBlank(commgh)) {
			listCommGuaHao.clear();
			listCommGuaHao.addAll(ResponseParser.parseCommGuaHaoList(commgh));
			adapter.notifyDataSetChanged();
			tvNoList.setVisibility(View.GONE);
		} else {
			tvNoList.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume makes the saved list reflect changes made while another screen
		// was in front.
		initcommGuHao();
	}
}
