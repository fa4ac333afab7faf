/*
 * Shows one appointment passed as the serializable extra "historyYuYueModel" and maps its
 * getZTBZ() code to a label. The bottom bar's cancel button appears only for codes "1" and "2"
 * whose appointment time has not yet passed. Cancelling sends getFZYYID() in the background. On a
 * RET_CODE of "0", it cancels the matching reminder alarm and closes.
 */
package com.lenovo.masses.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.HistoryYuYue;
import com.lenovo.masses.domain.SubmitResult;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

public class LX_YuYueHistoryDetailActivity extends BaseActivity {

	HistoryYuYue yuYueModel;

	private TextView tvPatientName;
	private TextView tvDepartmentName;
	private TextView tvDoctorName;
	private TextView tvYuYueDate;
	private TextView tvYuYueNumber;
	private TextView tvYuYueStatus;

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_history_detail_activity);

		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("预约详情");
		
		tvPatientName = (TextView) findViewById(R.id.patientName);
		tvDepartmentName = (TextView) findViewById(R.id.yuYueDepartment);
		tvDoctorName = (TextView) findViewById(R.id.doctorName);
		tvYuYueDate = (TextView) findViewById(R.id.yuYueDate);
		tvYuYueNumber = (TextView) findViewById(R.id.yuYueNumber);
		tvYuYueStatus = (TextView) findViewById(R.id.yuYueStatus);

		// The extra must be present; it is used immediately below with no null check.
		yuYueModel = (HistoryYuYue) getIntent().getSerializableExtra(
				"historyYuYueModel");

		tvPatientName.setText(yuYueModel.getBRXM());
		tvDepartmentName.setText(yuYueModel.getRealKSMC());
		tvDoctorName.setText(yuYueModel.getRealYSXM());
		tvYuYueDate.setText(yuYueModel.getYYSJ());
		tvYuYueNumber.setText(yuYueModel.getYYXH());

		String date = yuYueModel.getYYSJ();
		String status = yuYueModel.getZTBZ();
		// A blank code leaves tvYuYueStatus untouched, and an unlisted code is shown raw. For
		// example, code "1" with a getYYSJ() earlier than the current time becomes "已过期" and the
		// bar stays hidden. Codes "3", "4", "A" and "B" can also expire but never show the bar,
		// and "5", "9" and "M" are never compared with the time.
		if (!CommonUtils.isBlank(status)) {
			if (status.equals("0")) {
				status = "预留";
			} else if (status.equals("1")) {
				status = "预约";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				} else {
					showBottombar();
				}
			} else if (status.equals("2")) {
				status = "等待";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				} else {
					showBottombar();
				}
			} else if (status.equals("3")) {
				status = "已呼叫";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("4")) {
				status = "已进入";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("5")) {
				status = "完成";
			} else if (status.equals("9")) {
				status = "放弃";
			} else if (status.equals("A")) {
				status = "预检等待";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("B")) {
				status = "预检可进入";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("M")) {
				status = "预约到专科移到医师排班";
			}
			tvYuYueStatus.setText(status);
		}
	}

	/**
	 * Called only from initViews, and only for unexpired codes "1" and "2"; the bar is set to a
	 * single button.
	 */
	private void showBottombar() {
		mBottombar.setVisibility(View.VISIBLE);
		mBottombar.getFirstButton().setText("取消预约");
		mBottombar.setButtonCount(1);
	}

	@Override
	protected void initEvents() {
		// The listener is attached even when the bar is hidden, so it can only be tapped in the
		// cases where showBottombar ran.
		mBottombar.getFirstButton().setOnClickListener(
				new YuYueHistoryDetailCancelListener(this));
		
		tvDoctorName.setOnClickListener(new YuYueHistoryDetailDoctorClickListener(this));
	}

	final void getCancelYuYue() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getCancelYuYueFinished", OperateCode.i_getCancelYuYue);
		msg.setStringData1(yuYueModel.getFZYYID());
		sendToBackgroud(msg);
	}

	public void getCancelYuYueFinished(ThreadMessage msg) {
		hideProgressDialog();
		SubmitResult result = HospitalDataStore.getSubmitResult();
		if (result == null) {
			CommonUtils.showToast("操作失败，请重试!", false);
		} else if (result.getRET_CODE().toString().equalsIgnoreCase("0")) {// 成功
			CommonUtils.showToast("取消成功!", false);
			String fzyyid = yuYueModel.getFZYYID();
			Intent intent = new Intent(currentActivity, LX_YuYueRemindActivity.class);
			// 提醒闹钟的请求码取自预约ID的前9位
			if (fzyyid.length() > 9) {
				// For example, "12345678901" becomes "123456789"; nine digits always fit in an
				// int, while ten might not. Integer.parseInt needs this prefix to be all digits.
				fzyyid = fzyyid.substring(0, 9);
			}
			// AlarmManager.cancel removes alarms whose PendingIntent matches this one, meaning the
			// same request code and an equal intent to LX_YuYueRemindActivity.
			PendingIntent pendingIntent = PendingIntent.getActivity(currentActivity,
					Integer.parseInt(fzyyid), intent, 0);
			AlarmManager am = (AlarmManager) currentActivity.getSystemService(Context.ALARM_SERVICE);
			am.cancel(pendingIntent);
			
			finish();
		} else {// 其他情况，直接Toast显示返回的信息
			// Any nonzero RET_CODE shows the server's own message, and the screen stays open.
			CommonUtils.showToast(result.getRET_INFO(), false);
		}
	}
}
