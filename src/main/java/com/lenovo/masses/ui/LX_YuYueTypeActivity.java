/*
 * Collects the patient name, phone and sex for a booking and routes it to one of two confirmation
 * screens. initViews reads the doctor, schedule and department extras and pre-fills the form from
 * the logged-in Patient in HospitalDataStore, and onResume reloads the saved "commGuHao" contact
 * list each time. setPatientYY first appends the entered contact to that preference as JSON. It
 * then sends a logged-in patient whose name and phone both match the form to
 * LX_YuYueConfirmByLoginActivity, and every other case to LX_YuYueConfirmByDirectActivity through
 * directYY.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.CommGuaHao;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.CommGuaHaoAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_YuYueTypeActivity extends BaseActivity {

	EditText etPatientName;
	EditText etPhoneNumber;
	/**
	 * Its tag holds the sex code as an Integer, 1 or 2, which toString turns into the "1" or "2"
	 * that is saved and sent onward.
	 */
	Button btnSex;

	private Button btnSubmit;
	private TextView tvNoList;
	private Button btnQKName;
	private Button btnQKPhone;

	private ListView lvCommGuaHao;
	List<CommGuaHao> listCommGuaHao = new ArrayList<CommGuaHao>();
	private CommGuaHaoAdapter adapter;

	private String doctorName; // 医生姓名
	private String YuYueHao; // 预约号信息
	private String arrangeId; // 排班Id
	private String yuYueDate; // 日期
	private String departmentName; // 部门名称

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_type_activity);

		/*
		 * 设置标题
		 */
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("预约");

		etPatientName = (EditText) findViewById(R.id.patient_name);
		etPhoneNumber = (EditText) findViewById(R.id.phone_number);
		btnSubmit = (Button) findViewById(R.id.submit_btn);
		btnSex = (Button) findViewById(R.id.btnSex);
		btnSex.setTag(1);
		lvCommGuaHao = (ListView) findViewById(R.id.lvCommGuaHao);
		adapter = new CommGuaHaoAdapter(listCommGuaHao);
		lvCommGuaHao.setAdapter(adapter);
		tvNoList = (TextView) findViewById(R.id.tvNoList);
		btnQKName = (Button) findViewById(R.id.btnQKName);
		btnQKPhone = (Button) findViewById(R.id.btnQKPhone);

		doctorName = getIntent().getStringExtra("DoctorName");
		arrangeId = getIntent().getStringExtra("ArrangeId");
		yuYueDate = getIntent().getStringExtra("YuYueDate");
		YuYueHao = getIntent().getStringExtra("YuYueHao");
		departmentName = getIntent().getStringExtra("DepartmentName");

		Patient patient = HospitalDataStore.getPatient();
		if (patient != null) {
			etPatientName.setText(patient.getBRXM());
			etPhoneNumber.setText(patient.getLXDH());

			// BRXB "1" maps to tag 1 with the male icon, and any other value maps to tag 2 with
			// the female icon.
			if (patient.getBRXB().equals("1")) {
				btnSex.setTag(1);
				btnSex.setBackgroundResource(R.drawable.i_sex_m);
			} else {
				btnSex.setTag(2);
				btnSex.setBackgroundResource(R.drawable.i_sex_f);
			}
		} else {
			// 调试
			if (CommonUtils.isDebugConfig()) {
				etPatientName.setText("测试数据");
				etPhoneNumber.setText("13888888888");
			}
		}

	}

	@Override
	protected void initEvents() {
		btnQKName.setOnClickListener(new NameQuickFillClickListener(this));
		btnQKPhone.setOnClickListener(new PhoneQuickFillClickListener(this));
		btnSex.setOnClickListener(new SexToggleClickListener(this));
		btnSubmit.setOnClickListener(new SubmitClickListener(this));
		lvCommGuaHao.setOnItemClickListener(new CommGuaHaoItemClickListener(
				this));
	}

	private void initcommGuHao() {
		String result = CommonUtils.getPref("commGuHao");
		if (!CommonUtils.isBlank(result)) {
			listCommGuaHao.clear();
			listCommGuaHao.addAll(ResponseParser.parseCommGuaHaoList(result));
			adapter.notifyDataSetChanged();
			tvNoList.setVisibility(View.GONE);
		} else {
			// A blank preference only shows the empty hint; rows already in listCommGuaHao are
			// left unchanged.
			tvNoList.setVisibility(View.VISIBLE);
		}
	}

	// 提交
	final void setPatientYY() {

		// The check below is a substring test on the raw JSON text, so a phone appearing anywhere
		// in it counts as saved, and an empty phone always matches and is therefore never stored.
		String result = CommonUtils.getPref("commGuHao");

		// 本地记录常约号信息
		if (!result.contains(etPhoneNumber.getText().toString().trim())) {

			CommGuaHao commGuaHao = new CommGuaHao();
			List<CommGuaHao> list = new ArrayList<CommGuaHao>();

			commGuaHao.setName(etPatientName.getText().toString().trim());
			commGuaHao.setPhone(etPhoneNumber.getText().toString().trim());
			commGuaHao.setGander(btnSex.getTag().toString());

			if (!CommonUtils.isBlank(result)) {
				// Existing entries are parsed first so the new contact is appended after them
				// before the whole list is serialized and written back.
				list = ResponseParser.parseCommGuaHaoList(result);
				list.add(commGuaHao);
			} else {
				list.add(commGuaHao);
			}
			Gson gson = new Gson();
			String commGuHao = gson.toJson(list);
			CommonUtils.putPref("commGuHao", commGuHao);
		}

		Patient patient = HospitalDataStore.getPatient();
		if (patient != null) {
			String phone = patient.getLXDH();

			// 直接预约
			if (!patient.getBRXM().equals(
					etPatientName.getText().toString().trim())
					|| !phone.equals(etPhoneNumber.getText().toString().trim())) {
				// Reached when either the name or the phone differs from the logged-in patient,
				// which is treated as booking for someone else.
				directYY();
			} else {
				// 登陆用户预约
				Bundle bundle = new Bundle();
				// The login flow takes identity fields from the Patient record rather than from
				// the form.
				bundle.putString("PatientNumber", patient.getBRBH());
				bundle.putString("PhoneNumber", phone);
				bundle.putString("ArrangeId", arrangeId);
				bundle.putString("YuYueDate", yuYueDate);
				bundle.putString("YuYueHao", YuYueHao);
				bundle.putString("DoctorName", doctorName);
				bundle.putString("DepartmentName", departmentName);
				bundle.putString("PatientName", patient.getBRXM());
				bundle.putString("IDCard", patient.getSFZH());
				bundle.putString("CZZID", patient.getCZZID());

				// Flag is forwarded unchanged from the incoming intent, as directYY also does.
				bundle.putString("Flag", getIntent().getStringExtra("Flag"));

				startCOActivity(LX_YuYueConfirmByLoginActivity.class, bundle);
			}
		} else {
			// 直接预约
			directYY();

		}

	}

	private void directYY() {
		Bundle bundle = new Bundle();
		// Unlike the saved contact, these form values are sent untrimmed.
		bundle.putString("PatientName", etPatientName.getText().toString());
		bundle.putString("Gender", btnSex.getTag().toString());
		bundle.putString("PhoneNumber", etPhoneNumber.getText().toString());
		bundle.putString("ArrangeId", arrangeId);
		bundle.putString("YuYueDate", yuYueDate);
		bundle.putString("YuYueHao", YuYueHao);
		bundle.putString("DoctorName", doctorName);
		bundle.putString("DepartmentName", departmentName);

		bundle.putString("Flag", getIntent().getStringExtra("Flag"));

		startCOActivity(LX_YuYueConfirmByDirectActivity.class, bundle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so a contact saved during submit is listed when this screen is
		// shown again.
		initcommGuHao(); // 常用号
	}

}
