/*
 * Collects a patient name and phone number and starts a sign-in lookup. When the stored patient
 * matches both trimmed inputs exactly, the lookup uses the stored patient number; otherwise it
 * searches by name and phone. Both replies keep only records with status 1 to 4. If any remain,
 * the screen opens LX_QiandaoActivity with type "1" (name search) or "2" (number search) and
 * finishes itself. A saved list of registrations is also reloaded from preferences each time the
 * screen resumes.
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
import com.lenovo.masses.data.CheckInCache;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.CommGuaHao;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.domain.QiandaoByName;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.CommGuaHaoAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：手机签到
 */
public class LX_QiandaoLoadActivity extends BaseActivity {
	private Button btnQiandao;
	EditText etPatientName, etPhoneNumber;
	List<CommGuaHao> listCommGuaHao = new ArrayList<CommGuaHao>();
	private CommGuaHaoAdapter adapter;
	private ListView lvCommGuaHao;
	private TextView tvNoList;
	private Button btnQKName, btnQKPhone;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_qiandao_load_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("手机签到");
		etPatientName = (EditText) findViewById(R.id.patient_name);
		etPhoneNumber = (EditText) findViewById(R.id.phone_number);
		btnQiandao = (Button) findViewById(R.id.submit_btn);
		lvCommGuaHao = (ListView) findViewById(R.id.lvCommGuaHao);
		adapter = new CommGuaHaoAdapter(listCommGuaHao);
		lvCommGuaHao.setAdapter(adapter);
		tvNoList = (TextView) findViewById(R.id.tvNoList);
		btnQKName = (Button) findViewById(R.id.btnQKName);
		btnQKPhone = (Button) findViewById(R.id.btnQKPhone);
		// Pre-fills the fields from the stored patient; without one, debug builds fill in test
		// values instead.
		final Patient patient = HospitalDataStore.getPatient();
		if (patient != null) {// 确定是否存在该信息
			etPatientName.setText(patient.getBRXM());
			etPhoneNumber.setText(patient.getLXDH());
		} else if (CommonUtils.isDebugConfig()) {
			etPatientName.setText("测试");
			etPhoneNumber.setText("12345678");
		}
	}

	@Override
	protected void initEvents() {
		// The two clear buttons, the submit button and list taps are each wired to their own
		// listener classes, which get this activity.
		btnQKName.setOnClickListener(new ClearPatientNameListener(this));
		btnQKPhone.setOnClickListener(new ClearPhoneNumberListener(this));
		btnQiandao.setOnClickListener(new QiandaoSubmitClickListener(this));
		lvCommGuaHao.setOnItemClickListener(new GuaHaoItemClickListener(this));
	}

	/**
	 * Both fields must equal the stored patient's BRXM and LXDH after trimming; if only the name
	 * matches, the search by name and phone is used.
	 */
	final void setQianDao() {
		Patient patient = HospitalDataStore.getPatient();
		if (patient != null) {
			String strPhoneNum = patient.getLXDH();// 本地存储的手机号及病患姓名
			String strPatientName = patient.getBRXM();
			if (strPatientName.equals(etPatientName.getText().toString().trim())
					&& strPhoneNum.equals(etPhoneNumber.getText().toString().trim())) {
				getQiandaoById();

			} else {
				getPatinetName();
			}
		} else {
			getPatinetName();
		}
	}

	protected void getPatinetName() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getPatinetNameFinished",
				OperateCode.i_getPatientByName);
		// The trimmed inputs are sent; the reply goes to getPatinetNameFinished.
		msg.setStringData1(etPatientName.getText().toString().trim());
		msg.setStringData2(etPhoneNumber.getText().toString().trim());
		sendToBackgroud(msg);
	}

	public void getPatinetNameFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<QiandaoByName> list = CheckInCache.getCheckInByNameList();
		if (list != null && list.size() != 0) {
			// 只保留预约状态标志为1到4的记录
			for (int i = 0; i < list.size(); i++) {
				// Keeps statuses 1 to 4 and rechecks each slot after a removal; the next screen
				// then narrows this to 1 or 2.
				if (list.get(i).getZTBZ().equals("1") || list.get(i).getZTBZ().equals("2")
						|| list.get(i).getZTBZ().equals("3") || list.get(i).getZTBZ().equals("4")) {
				} else {
					list.remove(i);
					i--;
				}
			}
			// If every record is filtered out, a toast is shown and the screen stays open.
			if (list.size() == 0) {
				CommonUtils.showToast("您今天没有预约！", false);
				return;
			}
			Bundle mBundle = new Bundle();
			// The bundle carries the raw field text, not the trimmed values sent in the query.
			mBundle.putString("patientName", etPatientName.getText().toString());
			mBundle.putString("phoneNumber", etPhoneNumber.getText().toString());
			mBundle.putString("type", "1");
			startCOActivity(LX_QiandaoActivity.class, mBundle);
			// Finishing here means going back from the list skips this entry screen.
			finish();
		} else {
			CommonUtils.showToast("您今天没有预约！", false);
		}
	}

	private void getQiandaoById() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getQiandaoByIdFinished", OperateCode.i_getQiandaoById);
		// Needs a stored patient; setQianDao calls this only when HospitalDataStore.getPatient()
		// is non-null.
		msg.setStringData1(HospitalDataStore.getPatient().getBRBH());
		sendToBackgroud(msg);
	}

	public void getQiandaoByIdFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<QiandaoByName> namelist = CheckInCache.getCheckInByNameList();
		if (namelist == null || namelist.size() == 0) {
			CommonUtils.showToast("您今天没有预约！", false);
		} else {
			// 只保留预约状态标志为1到4的记录
			for (int i = 0; i < namelist.size(); i++) {
				if (namelist.get(i).getZTBZ().equals("1") || namelist.get(i).getZTBZ().equals("2")
						|| namelist.get(i).getZTBZ().equals("3") || namelist.get(i).getZTBZ().equals("4")) {
				} else {
					namelist.remove(i);
					i--;
				}
			}
			if (namelist.size() == 0) {
				CommonUtils.showToast("您今天没有预约！", false);
				return;
			}
			Bundle mBundle = new Bundle();
			mBundle.putString("patientNum", HospitalDataStore.getPatient().getBRBH());
			mBundle.putString("phoneNumber", HospitalDataStore.getPatient().getLXDH());
			// Type "2" makes LX_QiandaoActivity sign in directly and reload by patient number.
			mBundle.putString("type", "2");
			startCOActivity(LX_QiandaoActivity.class, mBundle);
			finish();
		}
	}

	private void initcommGuHao() {
		// Reads the saved registrations as JSON from the preference "commGuHao"; a blank value
		// shows the empty-list label.
		String guahaojason = CommonUtils.getPref("commGuHao");
		if (!CommonUtils.isBlank(guahaojason)) {
			// Clears before refilling so repeated resumes do not duplicate entries.
			listCommGuaHao.clear();
			listCommGuaHao.addAll(ResponseParser.parseCommGuaHaoList(guahaojason));
			adapter.notifyDataSetChanged();
			tvNoList.setVisibility(View.GONE);
		} else {
			tvNoList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume so changes to the saved list appear when returning to this
		// screen.
		initcommGuHao();
	}
}
