/*
 * Shows the logged-in account's details, a list of patients that can be switched to, and a logout
 * button. initPatientInfo fills the text fields from HospitalDataStore's patient and shows the
 * male or female photo. initPatientList fills the list from UserSession, else from the cached
 * "Patient_list" JSON, else through a phone-number request whose callback reads UserSession again.
 * initPatientInfo must run first, because both that request and setYMID use the patient it stores.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.PatientAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class LX_PersonalCenterActivity extends BaseActivity {

	private TextView tvName;

	private TextView tvAddress;

	private TextView tvId;

	private TextView tvPhone;

	private TextView tvBirthday;
	
	private ImageView ivPersonalPhotom;
	private ImageView ivPersonalPhotof;
	private ListView lvPatients;
	
	List<Patient> listPatient = new ArrayList<Patient>();
	PatientAdapter adapter;
	

	/** 登陆账户*/
	Patient patient;
	
	/**
	 * Checked in onStop; while false, no channel registration is sent.
	 */
	Boolean isSwitch = false; 

	@Override
	protected void initViews() {
		
		setContentView(R.layout.personal_center_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("我的账号");
		
		mBottombar.setVisibility(View.VISIBLE);
		mBottombar.getButton().setText("退出登录");
		mBottombar.setButtonCount(1); 
		tvName = (TextView) findViewById(R.id.tvName);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
		tvId = (TextView) findViewById(R.id.tvId);
		tvPhone = (TextView) findViewById(R.id.tvPhone);
		tvBirthday = (TextView) findViewById(R.id.tvBirthday);
		
		ivPersonalPhotom = (ImageView) findViewById(R.id.ivPersonalPhotom);
		ivPersonalPhotof = (ImageView) findViewById(R.id.ivPersonalPhotof);
		lvPatients = (ListView) findViewById(R.id.lvPeopleSelect);
		
		adapter = new PatientAdapter(listPatient);
		lvPatients.setAdapter(adapter);
		
		initPatientInfo();
		initPatientList();
	}

	@Override
	protected void initEvents() {
		mBottombar.getButton().setOnClickListener(new ExitClickListener(this));
		lvPatients.setOnItemClickListener(new PatientItemClickListener(this));
	}
	
	/**
	 * 初始化页面数据
	 */
	final void initPatientInfo() { 
		// Stored in the field because getPatinetListByPhone and setYMID read it later.
		patient=HospitalDataStore.getPatient();
		if (patient != null) {
			tvName.setText(patient.getBRXM());
			tvAddress.setText(patient.getLXDZ());
			tvId.setText(patient.getBRBH());
			tvPhone.setText(patient.getLXDH());
			tvBirthday.setText(patient.getCSRQ());
			
			// Only a BRXB value equal to "1", ignoring case, counts as male; any other value shows
			// the female photo. A null BRXB throws here.
			String sex="男";
			if(patient.getBRXB().equalsIgnoreCase("1")) {
				sex="男";
			}else {
				sex="女";
			}
			if (sex.equals("女")) {
				ivPersonalPhotom.setVisibility(View.GONE);
				ivPersonalPhotof.setVisibility(View.VISIBLE);
			}else {
				ivPersonalPhotom.setVisibility(View.VISIBLE);
				ivPersonalPhotof.setVisibility(View.GONE);
			}
		}else {
			CommonUtils.showToast("获取用户信息失败！", false);
		}
	}
	
	
	private void initPatientList() {
		Patient userPatient = UserSession.getPatient();
		if (userPatient != null) {
			List<Patient> list = userPatient.getResultList();
			if (list != null) {
				// The list is cleared before filling so a reload replaces rows instead of
				// duplicating them.
				listPatient.clear();
				listPatient.addAll(list);
				adapter.notifyDataSetChanged();
			}
		} else {
			// 解析缓存
			String json = CommonUtils.getPref("Patient_list");
			// The cached JSON is used only when no patient is held in UserSession. If it parses to
			// null or has no result list, the list stays empty and no request is made.
			if (!CommonUtils.isBlank(json)) {
				Patient userPatientFromLocal = ResponseParser.parsePatient(json);
				if (userPatientFromLocal != null) {
					List<Patient> list = userPatientFromLocal.getResultList();
						if (list != null) {
							listPatient.clear();
							listPatient.addAll(list);
							adapter.notifyDataSetChanged();
						}
				}
			}else {
				// The network lookup runs only when there is neither a session patient nor any
				// cached JSON.
				getPatinetListByPhone();
			}
		}
	}
	
	/*
	 * 按手机号获取可切换的患者列表
	 */
	private void getPatinetListByPhone() {
		// No patient means no phone number to search by, so nothing is sent and no dialog is
		// shown.
		if (patient == null) {
			return;
		}
        showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message=ThreadMessage.createThreadMessage("getPatinetListByPhoneFinished", OperateCode.i_getPatientListByPhone);
		// Uses the account patient set in initPatientInfo; skipped above when that is null.
		message.setStringData1(patient.getLXDH());
		message.setStringData2("APP_KEY_PLACEHOLDER");	
		sendToBackgroud(message);
	}
	
	public void getPatinetListByPhoneFinished(ThreadMessage message) {
		hideProgressDialog();
		List<Patient> mItemList = null;
		if(UserSession.getPatient() != null)
			mItemList = UserSession.getPatient().getResultList();
		// A session patient whose state is false ends the callback silently: no toast and no list
		// change.
		if(UserSession.getPatient() != null && !UserSession.getPatient().getState()){
			hideProgressDialog();
			return;
		}
		// A missing session patient also leaves mItemList null, so that case ends in the failure
		// toast too.
		if( mItemList== null|| mItemList.size() ==0 ) {
				hideProgressDialog();
				CommonUtils.showToast("登陆失败,请重试！", false);
		} else {
			listPatient.clear();
			listPatient.addAll(mItemList);
			adapter.notifyDataSetChanged();
		}
	}
	
	

	@Override
	protected void onStop() {
		super.onStop();
		// Registration happens when the screen stops, not at the moment a patient is switched.
		if(isSwitch)
			setYMID();
	}

	private void setYMID() {
		String channelIdStr=CommonUtils.getPref(UserSession.CHANNEL_ID_KEY);
		// Nothing is sent unless a channel id was saved in preferences.
		if (!CommonUtils.isBlank(channelIdStr)) {

			ThreadMessage mThreadMessage=ThreadMessage.createThreadMessage("",OperateCode.i_setYMID);	
			// Reads the patient field directly, so this relies on initPatientInfo having found a
			// patient.
			mThreadMessage.setStringData1(patient.getBRBH());
			mThreadMessage.setStringData2(channelIdStr);
			mThreadMessage.setStringData3(patient.getLXDH());
			sendToBackgroud(mThreadMessage);
		}
	
	}

}
