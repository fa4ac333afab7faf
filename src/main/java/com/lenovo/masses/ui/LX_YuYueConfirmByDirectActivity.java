/*
 * Confirmation screen for a booking submitted without a patient number. It shows the department,
 * doctor, date, number, patient name and phone from the previous screen, and wires three buttons
 * to listeners. Submission copies the values into static fields of YuYueDirectSubmit and sends an
 * i_getDirectYuYueSubmit request in the background, naming getDirectYuYueSubmitDataFinished as the
 * callback. That callback clears the static fields and reads the result from HospitalDataStore. If
 * RET_CODE is "0", it shows a success dialog and schedules a reminder alarm when onOff is true.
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
import com.lenovo.masses.domain.YuYueDirectSubmit;
import com.lenovo.masses.domain.YuYueDirectSubmitResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_YuYueConfirmByDirectActivity extends BaseActivity {

	TextView tvDoctorName, tvYuYueDate, tvYuYuehao;
	Button btnOnOff;

	String doctorName, yuYueDate, yuYueHao, arrangeId;

	private String patientName, gender, phoneNumber;

	List<OnekeyYuYue> listOnekeyYuYues = new ArrayList<OnekeyYuYue>();

	private String departmentName;

	private Button btnTryAgain;
	private Button btnSubmitConfirm;
	private TextView tvDepartmentName;
	private TextView tvPhone;
	private TextView tvPatientName;

	/**
	 * Reminder switch read after a successful submit; it starts true, and btnOnOff's toggle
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
		tvPhone = (TextView) findViewById(R.id.phonenumber);

		btnSubmitConfirm = (Button) findViewById(R.id.btnComfirmSumit);
		btnTryAgain = (Button) findViewById(R.id.btnTryAgain);

		// 获取前一个Activity传入的值
		Intent intent = this.getIntent();
		// trim() is called on these extras, so each must be present; a missing one throws
		// NullPointerException during initViews.
		departmentName = intent.getStringExtra("DepartmentName").trim();
		doctorName = intent.getStringExtra("DoctorName").trim();
		yuYueDate = intent.getStringExtra("YuYueDate").trim();
		yuYueHao = intent.getStringExtra("YuYueHao").trim();
		patientName = intent.getStringExtra("PatientName").trim();
		gender = intent.getStringExtra("Gender").trim();
		phoneNumber = intent.getStringExtra("PhoneNumber".trim());
		arrangeId = intent.getStringExtra("ArrangeId").trim();

		tvDepartmentName.setText(departmentName);
		tvDoctorName.setText(doctorName);
		tvYuYueDate.setText(yuYueDate);
		tvYuYuehao.setText(yuYueHao);
		tvPatientName.setText(patientName);
		tvPhone.setText(phoneNumber);

		btnOnOff = (Button) findViewById(R.id.btnOnOff);
	}

	@Override
	protected void initEvents() {
		btnOnOff.setOnClickListener(new DirectYuYueToggleListener(LX_YuYueConfirmByDirectActivity.this));
		btnSubmitConfirm.setOnClickListener(new DirectYuYueSubmitListener(LX_YuYueConfirmByDirectActivity.this));
		btnTryAgain.setOnClickListener(new DirectYuYueRandomListener(LX_YuYueConfirmByDirectActivity.this));

	}

	final void getDirectYuYueSubmitData() {
		// The progress dialog shown here is hidden again at the start of the finished callback.
		showProgressDialog(R.string.ProgressDialog_string);

		// 调用i_getDirectYuYueSubmit方法进行数据请求
		ThreadMessage tmCiti2Feed = ThreadMessage.createThreadMessage(
				"getDirectYuYueSubmitDataFinished",
				OperateCode.i_getDirectYuYueSubmit);
		// The request data travels in static fields of YuYueDirectSubmit, not in the message, so
		// these setters must run before sendToBackgroud. Gender is sent even though it is never
		// displayed.
		YuYueDirectSubmit.setPatientName(patientName);
		YuYueDirectSubmit.setGender(gender);
		YuYueDirectSubmit.setPhoneNumber(phoneNumber);
		YuYueDirectSubmit.setDoctorName(doctorName);

		YuYueDirectSubmit.setArrangeId(arrangeId);
		YuYueDirectSubmit.setYuYueDate(yuYueDate);
		YuYueDirectSubmit.setYuYueHao(yuYueHao);
		sendToBackgroud(tmCiti2Feed);
	}

	/**
	 * Reached by name: the string passed to createThreadMessage must match this method name
	 * exactly.
	 */
	public void getDirectYuYueSubmitDataFinished(ThreadMessage tmFrom) {
		hideProgressDialog();
		// The shared static fields are cleared as soon as the reply arrives, so a later submit
		// does not reuse old values.
		YuYueDirectSubmit.ClearAllProperty();
		YuYueDirectSubmitResult result = HospitalDataStore
				.getDirectAppointmentResult();
		// Three outcomes: a null result shows a generic failure toast; RET_CODE "0" (compared
		// ignoring case) means success; any other code shows the server's RET_INFO text.
		if (result == null) {
			CommonUtils.showToast("预约失败，请重新预约", false);
		} else if (result.getRET_CODE().toString().equalsIgnoreCase("0")) {
			new AlertDialog.Builder(LX_YuYueConfirmByDirectActivity.this)
					.setTitle("预约成功!")
					.setIcon(android.R.drawable.ic_menu_myplaces)
					.setPositiveButton(
							"确定",
							new DirectYuYueMainListener(
									LX_YuYueConfirmByDirectActivity.this))
					.show();
			// The alarm combines the date, department, doctor and number from the intent with the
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
