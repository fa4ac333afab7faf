/*
 * Confirmation screen for a booking tied to a patient number. It displays the department, doctor,
 * date, number, patient name, ID card and phone from the intent, and shows the try-again button
 * only when the Flag extra is OneKey. Submitting puts the patient number, arrange id, date, number
 * and CZZID into the message's five string slots of an i_getLoginYuYueSubmit request.
 * getLoginYuYueSubmitDataFinished receives the reply by name and reads the result from
 * HospitalDataStore. It shows a success dialog, and a reminder alarm while onOff is true, or else
 * the error text.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.OnekeyYuYue;
import com.lenovo.masses.domain.YuYueLoginSubmitResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_YuYueConfirmByLoginActivity extends BaseActivity {
	TextView tvDoctorName, tvYuYueDate, tvYuYuehao;
	private TextView tvDepartmentName;
	Button btnOnOff;

	String doctorName, yuYueDate, yuYueHao, arrangeId;

	private String patientName, IdCard, phoneNumber, patinetNumber;

	private String departmentName, CZZID;

	List<OnekeyYuYue> listOnekeyYuYues = new ArrayList<OnekeyYuYue>();

	private Button btnTryAgain;
	private Button btnSubmitConfirm;
	private TextView tvPatientName;
	private TextView tvIDCard;
	private TextView tvPhone;

	/**
	 * Reminder switch checked after a successful submit; it starts true, and btnOnOff's toggle
	 * listener is attached in initEvents.
	 */
	Boolean onOff = true;

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_confirm_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("挂号信息确认");

		tvDepartmentName = (TextView) findViewById(R.id.department);
		tvDoctorName = (TextView) findViewById(R.id.doctorname);
		tvYuYueDate = (TextView) findViewById(R.id.yuYueDate);
		tvYuYuehao = (TextView) findViewById(R.id.yuYueNumber);
		tvPatientName = (TextView) findViewById(R.id.patientName);
		tvIDCard = (TextView) findViewById(R.id.idNumber);
		tvPhone = (TextView) findViewById(R.id.phonenumber);

		btnSubmitConfirm = (Button) findViewById(R.id.btnComfirmSumit);
		btnTryAgain = (Button) findViewById(R.id.btnTryAgain);

		// 获取前一个Activity传入的值
		Intent intent = this.getIntent();
		// These extras are read without trimming, so a missing one simply stays null instead of
		// throwing.
		departmentName = intent.getStringExtra("DepartmentName");
		doctorName = intent.getStringExtra("DoctorName");
		yuYueDate = intent.getStringExtra("YuYueDate");
		yuYueHao = intent.getStringExtra("YuYueHao");
		patientName = intent.getStringExtra("PatientName");
		IdCard = intent.getStringExtra("IDCard");
		phoneNumber = intent.getStringExtra("PhoneNumber");
		arrangeId = intent.getStringExtra("ArrangeId");
		// PatientNumber and CZZID are never shown on screen, but the submit request needs them.
		patinetNumber = intent.getStringExtra("PatientNumber");
		CZZID = intent.getStringExtra("CZZID");

		tvDepartmentName.setText(departmentName);
		tvDoctorName.setText(doctorName);
		tvYuYueDate.setText(yuYueDate);
		tvYuYuehao.setText(yuYueHao);
		tvPatientName.setText(patientName);
		tvPatientName.setText(patientName);
		tvIDCard.setText(IdCard);
		tvPhone.setText(phoneNumber);

		btnOnOff = (Button) findViewById(R.id.btnOnOff);

		// The literal is the receiver, so a null Flag does not throw. Any value other than OneKey,
		// in any letter case, leaves btnTryAgain with its layout visibility.
		String confirmWay = intent.getStringExtra("Flag");
		if ("OneKey".equalsIgnoreCase(confirmWay)) {
			btnTryAgain.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initEvents() {
		btnOnOff.setOnClickListener(new LoginYuYueToggleListener(LX_YuYueConfirmByLoginActivity.this));
		btnSubmitConfirm.setOnClickListener(new LoginYuYueSubmitListener(LX_YuYueConfirmByLoginActivity.this));
		btnTryAgain.setOnClickListener(new ConfirmByLoginRandomClickListener(LX_YuYueConfirmByLoginActivity.this));
	}

	final void getLoginYuYueSubmitData() {

		showProgressDialog(R.string.ProgressDialog_string);
		// 调用i_getLoginYuYueSubmit方法进行数据请求
		ThreadMessage tmCiti2Feed = ThreadMessage.createThreadMessage(
				"getLoginYuYueSubmitDataFinished",
				OperateCode.i_getLoginYuYueSubmit);

		// Slot mapping: 1 is the patient number, 2 the arrange id, 3 the date, 4 the number and 5
		// CZZID.
		tmCiti2Feed.setStringData1(patinetNumber);
		tmCiti2Feed.setStringData2(arrangeId);
		tmCiti2Feed.setStringData3(yuYueDate);
		tmCiti2Feed.setStringData4(yuYueHao);
		tmCiti2Feed.setStringData5(CZZID);
		sendToBackgroud(tmCiti2Feed);
	}

	/**
	 * The method name must equal the string given to createThreadMessage in
	 * getLoginYuYueSubmitData. Unlike the direct flow, there are no static request fields to
	 * clear.
	 */
	public void getLoginYuYueSubmitDataFinished(ThreadMessage tmFrom) {
		hideProgressDialog();

		YuYueLoginSubmitResult result = HospitalDataStore
				.getLoginAppointmentResult();
		// A null result shows a generic failure toast; RET_CODE "0" (compared ignoring case)
		// counts as success; any other code shows RET_INFO.
		if (result == null) {
			CommonUtils.showToast("预约失败，请重新预约", false);
		} else if (result.getRET_CODE().toString().equalsIgnoreCase("0")) {
			new AlertDialog.Builder(LX_YuYueConfirmByLoginActivity.this)
					.setTitle("预约成功!")
					.setIcon(android.R.drawable.ic_menu_myplaces)
					.setPositiveButton(
							"确定",
							new ConfirmByLoginBackToMainListener(
									LX_YuYueConfirmByLoginActivity.this))
					.show();
			// The reminder is built from the intent's date, department, doctor and number plus the
			// RET_INFO text returned on success.
			if (onOff) {
				CommonUtils.scheduleAlarm(yuYueDate, departmentName,
						doctorName, yuYueHao, result.getRET_INFO());
			}
		} else {
			CommonUtils.showToast(result.getRET_INFO(), false);
		}

	}

}
