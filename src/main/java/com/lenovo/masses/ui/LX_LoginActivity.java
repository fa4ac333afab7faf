/*
 * Runs patient login by one of two routes and then opens the screen picked by the caller. The card
 * route sends the card number and phone from getPatinetDate, and getPatinetDateFinished reads the
 * answer from HospitalDataStore. The SMS route has getYZM ask for a code and getPatinetListByPhone
 * send phone plus code, and the callback reads a result holder from UserSession. Each request's
 * string matches the name of its callback method below. Once one patient is chosen, it is saved to
 * prefs as Gson JSON, setYMID may register the channel id, and gotoActivity opens the target and
 * finishes.
 */
package com.lenovo.masses.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.ConsumptionHolder;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.domain.Patient;
import com.lenovo.masses.domain.ResultData;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.PatientAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.utils.UrlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LX_LoginActivity extends BaseActivity {
	/**
	 * Intent extra key; gotoActivity maps values 1 to 11 to a screen, and any other value,
	 * including the default 0 when the extra is missing, only finishes after a successful login.
	 */
	public final static String LOGIN_TYPE = "LOGIN_TYPE";
	
	private int type = 0;
	
	private LinearLayout llPeopleSelect;
	private PatientAdapter adapter;
	/**
	 * Refilled in place by the phone-login callback and indexed by PatientItemClickListener, so a
	 * tapped position picks the patient shown on that row.
	 */
	private List<Patient> listPatient = new ArrayList<Patient>();
	private ListView lvPatients;
	private Button btnLoginByKa, btnLoginByPhone;
	EditText etKaNumber, etPhoneNumber, etPhoneNumber2, etYanZhengNumber;
	Button btnDirectYuYue, btnLoginYuYue;
	Button btnYanZheng;

	// 以毫秒为单位的倒计时
	SmsCountDownTimer time;
	
	LinearLayout linDirect, linlogin;
	@Override
	protected void initViews() {
		setContentView(R.layout.lh_login_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("用户登录");
		
		type = getIntent().getIntExtra(LOGIN_TYPE, 0);
		btnDirectYuYue = (Button)findViewById(R.id.direct_type_btn);
		btnLoginYuYue = (Button)findViewById(R.id.login_type_btn);
		linDirect = (LinearLayout)findViewById(R.id.direct_lin);
		linlogin = (LinearLayout)findViewById(R.id.login_lin);
		
		etPhoneNumber = (EditText)findViewById(R.id.etPhoneNumber);
		etYanZhengNumber = (EditText)findViewById(R.id.etYanZhengNumber);
		btnYanZheng = (Button)findViewById(R.id.btnYanZheng);
		btnLoginByPhone = (Button)findViewById(R.id.btnLoginByPhone);
		
		lvPatients = (ListView) findViewById(R.id.lvPeopleSelect);
		llPeopleSelect = (LinearLayout) findViewById(R.id.llPeopleSelect);
		// Hidden until a phone login returns more than one patient.
		llPeopleSelect.setVisibility(View.GONE);
		
		etKaNumber = (EditText)findViewById(R.id.etKaNumber);
		etPhoneNumber2 = (EditText)findViewById(R.id.etPhoneNumber2);
		btnLoginByKa = (Button)findViewById(R.id.btnLoginByKa);
		
		adapter = new PatientAdapter(listPatient);
		lvPatients.setAdapter(adapter);
		
		if (CommonUtils.isDebugConfig()) {
			etKaNumber.setText("00010000000001");
			etPhoneNumber2.setText("13800000000");
		}else{
			String UserName = CommonUtils.getPref("UserName");
			if (!CommonUtils.isBlank(UserName)) {
				etKaNumber.setText(UserName);
			}
			String UserPass = CommonUtils.getPref("UserPass");
			if (!CommonUtils.isBlank(UserPass)) {
				etPhoneNumber2.setText(UserPass);
			}
			// A server URL containing that marker overrides the saved prefs with the same fixed
			// values used in debug builds.
			if (UrlUtil.getServerUrl().indexOf("Testhttpswebapi")>=0) {
				etKaNumber.setText("00010000000001");
				etPhoneNumber2.setText("13800000000");
			}
		}
		
		// UserSession.getLastLogin holds the code cooldown deadline, so reopening the screen
		// resumes the countdown instead of freeing the button early.
		boolean lastLogin = false;
		if (UserSession.getLastLogin()!=null) {
			lastLogin = true;
		}	
		if (lastLogin) {
			long last = UserSession.getLastLogin().getTime();
			long now = new Date().getTime();
			// Example: a deadline 40000 ms ahead gives a 40000 ms timer whose first tick shows
			// about 40 seconds; a deadline already past leaves time null.
			long remainingTime = last - now;
			if (remainingTime>0) {
				time = new SmsCountDownTimer(last - now);				
				time.start();
			}
		}else{
			// With no stored deadline a full 99 s timer is only prepared here, not started.
			time = new SmsCountDownTimer(99000);
		}
	}

	@Override
	protected void initEvents() {
		// Each listener receives this activity so it can call the request methods here.
		btnYanZheng.setOnClickListener(new LoginSendCodeClickListener(this));
		btnDirectYuYue.setOnClickListener(new LoginDirectSwitchClickListener(this));
		btnLoginYuYue.setOnClickListener(new LoginSwitchClickListener(this));
		
		btnLoginByPhone.setOnClickListener(new LoginPhoneClickListener(this));
		btnLoginByKa.setOnClickListener(new CardQueryClickListener(this));

		lvPatients.setOnItemClickListener(new PatientItemClickListener());
	}
	
	//时间类编写
	final class SmsCountDownTimer extends CountDownTimer {
		public SmsCountDownTimer(long millisInFuture) {
            // Ticks every 1000 ms; onTick divides the remaining milliseconds by 1000, so 15300
            // shows as 15.
            super(millisInFuture, 1000);
        }
		
		@Override
		public final void onFinish() {
			// Clearing the deadline stops a reopened screen from resuming a finished cooldown.
			UserSession.setLastLogin(null);
			btnYanZheng.setText("重新获取验证码");
			btnYanZheng.setClickable(true);
			btnYanZheng.setBackgroundResource(R.drawable.button_select);

        }
		@Override
        public final void onTick(long millisUntilFinished) {
        	btnYanZheng.setClickable(false);
			btnYanZheng.setText(millisUntilFinished / 1000 + "秒后重新获取");
			btnYanZheng.setBackgroundResource(R.drawable.s_gray_button);
        }
	}

	/**
	 * 获取验证码
	 */
	final void getYZM() {
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getYZMFinished", OperateCode.i_getYanZhengMaResult);
		// Only the trimmed phone is sent; the answer comes back through the auto-login flag in
		// UserSession.
		msg.setStringData1(etPhoneNumber.getText().toString().trim());
		sendToBackgroud(msg);
	}

	/**
	 * Runs after the code request returns. When auto-login is false, the cooldown is cancelled and
	 * the button re-enabled, because the phone has no bound card. A screen opened after the
	 * deadline passed has no timer to cancel.
	 */
	public void getYZMFinished(ThreadMessage message) {
		boolean flag = UserSession.getAutoLogin();
		if (!flag) {
			if (time != null) {
				time.cancel();
			}
			UserSession.setLastLogin(null);
			btnYanZheng.setText("重新获取验证码");
			btnYanZheng.setClickable(true);
			btnYanZheng.setBackgroundResource(R.drawable.button_select);
			CommonUtils.showToast("该电话未绑定就诊卡，请去服务台开通", false);
			btnYanZheng.setClickable(true);
			btnYanZheng.setBackgroundResource(R.drawable.button_select);
		}
	}

	/**
	 * 验证码登录
	 */
	final void getPatinetListByPhone() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getPatinetListByPhoneFinished",
				OperateCode.i_getPatientListByPhone);
		msg.setStringData1(etPhoneNumber.getText().toString().trim());
		msg.setStringData2(etYanZhengNumber.getText().toString().trim());
		sendToBackgroud(msg);
	}

	public void getPatinetListByPhoneFinished(ThreadMessage message) {
		hideProgressDialog();
		// plist stays null when UserSession has no holder, which leads to the generic failure
		// toast below.
		List<Patient> plist = null;
		boolean flag = false;
		if (UserSession.getPatient() != null) {
			flag = true;
		}
		if (flag) {
			plist = UserSession.getPatient().getResultList();
			if (UserSession.getPatient().getState()==false) {
				// a refused code lists no one: the personal centre must not take it for the phone's patients
				UserSession.setPatient(null);
				CommonUtils.putPref("Patient_list", "");
				CommonUtils.showToast("验证码输入错误", false);
				hideProgressDialog();
				return;
			}
		}
		// An empty or missing list is a failure. One patient logs in at once, and several fill the
		// picker for the user to choose.
		if (plist == null || plist.size() == 0) {
			hideProgressDialog();
			CommonUtils.showToast("登陆失败,请重试！", false);
			llPeopleSelect.setVisibility(View.GONE);
		} else {
			// 如果验证码登录成功，设置LastLogin为null
			UserSession.setLastLogin(null);
			if (plist.size() == 1) {
				HospitalDataStore.setPatient(plist.get(0));
				// Saves the chosen patient as JSON under "Patient".
				CommonUtils.putPref("Patient", new com.google.gson.Gson().toJson(plist.get(0)));
				setYMID();
				gotoActivity();
				
			} else {
				llPeopleSelect.setVisibility(View.VISIBLE);
				listPatient.clear();
				listPatient.addAll(plist);
				adapter.notifyDataSetChanged();
			}
		}
	}

	final void getPatinetDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getPatinetDateFinished", OperateCode.i_getPatient);
		// Card number and phone are sent together; both must match for the server to return a
		// patient.
		msg.setStringData1(etKaNumber.getText().toString().trim());
		msg.setStringData2(etPhoneNumber2.getText().toString().trim());
		sendToBackgroud(msg);
	}

	public void getPatinetDateFinished(ThreadMessage message) {
		hideProgressDialog();
		// The background call leaves its result in HospitalDataStore, and null there means the
		// pair was refused.
		Patient patient = HospitalDataStore.getPatient();
		if (patient == null) {
			CommonUtils.showToast("登录失败,卡号或手机号错误！", false);
		} else {
			
			CommonUtils.putPref("Patient", new com.google.gson.Gson().toJson(patient));
			setYMID();
			gotoActivity();
		}
		
	}
	
	/**
	 * 设置YMID
	 */
	private void setYMID() {
		String cid = CommonUtils.getPref(UserSession.CHANNEL_ID_KEY);


			if (!CommonUtils.isBlank(cid)) {

				ThreadMessage msg = ThreadMessage.createThreadMessage(
						"setYMIDFinished", OperateCode.i_setYMID);
				msg.setStringData1(HospitalDataStore.getPatient().getBRBH());
				msg.setStringData2(cid);
				msg.setStringData3(HospitalDataStore.getPatient().getLXDH());

				sendToBackgroud(msg);
			}

	}

	/**
	 * A successful registration goes on only when the first call of gotoActivity did not, so the
	 * next screen is not started twice.
	 */
	public void setYMIDFinished(ThreadMessage message) {
		hideProgressDialog();
		ResultData resultData = UserSession.getResultData();
		if (resultData != null) {
			if (resultData.getHasError().equals("0") && !isFinishing()) {
				gotoActivity();
			}

		}
	}

	
	private void gotoActivity(){
		// A missing patient or a blank BRBH counts as failure, and both stores and both prefs
		// entries are cleared so no partial login survives.
		Patient patient = HospitalDataStore.getPatient();
		boolean flag = false;
		if (patient != null){
			flag = true;
		}
		if (!flag || CommonUtils.isBlank(patient.getBRBH())) {
			HospitalDataStore.setPatient(null);
			UserSession.setPatient(null);
			CommonUtils.putPref("Patient", "");
			CommonUtils.putPref("Patient_list", "");
			CommonUtils.showToast("登录失败,请重试!", false);
		} else {
			switch(type){
			case 1:
				startCOActivity(LX_MyRecordsListActivity.class);
				break;
			case 2:
				// The consumption holder is emptied first so the next screen does not show data
				// left from an earlier patient.
				ConsumptionHolder.setConsumption(null);
				startCOActivity(LX_ConsumptionActivity.class);
				break;
				//chat
			case 3:
				startCOActivity(LX_ChatRecordActivity.class);
				break;
				//报告查询
			case 4:
				startCOActivity(LX_GetReportMianActivity.class);
				break;
				//家庭查询
			case 5:
				startCOActivity(LX_FamilyHealthActivity.class);
				break;
				//住院手术
			case 6:
				startCOActivity(LX_ZYSurgeryMainActivity.class);
				break;
			case 7:
				startCOActivity(LX_MessCostActivity.class);
				break;
				//在院查询
			case 8:
				startCOActivity(LX_InHospitalActivity.class);
				break;
				//预缴费
			case 9:
				startCOActivity(LX_ZYPrestoreActivity.class);
				break;
			    //住院清单
            case 10:
				startCOActivity(LX_ZYListingActivity.class);
				break;
			   //住院每日清单
            case 11:
				startCOActivity(LX_ZYDailyListingActivity.class);
				break;
				default:
					break;
			}
			// Finishing removes the login screen from the back stack for every valid patient,
			// including unmapped type values.
			finish();
		}
	}

	final class PatientItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Same save, register and navigate sequence as a single-patient phone login, applied
			// to the tapped row.
			HospitalDataStore.setPatient(listPatient.get(position));
			CommonUtils.putPref("Patient", new com.google.gson.Gson().toJson(listPatient.get(position)));
			setYMID();
			gotoActivity();
		}
	}
}
