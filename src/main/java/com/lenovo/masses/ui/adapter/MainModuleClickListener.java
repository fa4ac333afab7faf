/*
 * Routes a tap on a home-screen tile to its feature by switching on the tile's drawable id, so the
 * icon resource acts as the module key. Some features open their activity straight away. Others
 * first check HospitalDataStore for a patient and, when there is none, open the login screen with
 * a LOGIN_TYPE number unique to that feature. The consumption-record tile instead shows a progress
 * dialog and posts a query message to a background thread. All navigation goes through
 * BaseActivity.currentActivity.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.LX_AboutHospitalMainActivity;
import com.lenovo.masses.ui.LX_ChatRecordActivity;
import com.lenovo.masses.ui.LX_FamilyHealthActivity;
import com.lenovo.masses.ui.LX_GetReportMianActivity;
import com.lenovo.masses.ui.LX_HealthJKBKActivity;
import com.lenovo.masses.ui.LX_InHospitalActivity;
import com.lenovo.masses.ui.LX_IntelligentDiagnosisMainActivity;
import com.lenovo.masses.ui.LX_LoginActivity;
import com.lenovo.masses.ui.LX_MessCostActivity;
import com.lenovo.masses.ui.LX_MyRecordsListActivity;
import com.lenovo.masses.ui.LX_NavigationActivity;
import com.lenovo.masses.ui.LX_QiandaoLoadActivity;
import com.lenovo.masses.ui.LX_YuYueMainActivity;
import com.lenovo.masses.ui.LX_ZYDailyListingActivity;
import com.lenovo.masses.ui.LX_ZYListingActivity;
import com.lenovo.masses.ui.LX_ZYPrestoreActivity;
import com.lenovo.masses.ui.LX_ZYSurgeryMainActivity;

final class MainModuleClickListener implements View.OnClickListener {
	final MainModuleAdapter owner;
	private final int position;

	MainModuleClickListener(MainModuleAdapter owner, int pos) {
		this.owner = owner;
		position = pos;
	}

	@Override
	public final void onClick(View v) {
		// The item is read from the adapter at tap time, so it reflects the adapter's data at that
		// moment rather than at bind time.
		MainModule item = owner.getItemAt(position);
		// Smart diagnosis, booking, sign-in, health library, navigation, hospital news and
		// department introduction open without a patient check. A drawable id matching no case
		// does nothing.
		switch (item.getImageId()) {
		case R.drawable.index_znfz_normal:
			// 智能辅诊
			BaseActivity.currentActivity
					.startCOActivity(LX_IntelligentDiagnosisMainActivity.class);
			break;
		case R.drawable.index_sjyy_normal:
			// 手机预约
			BaseActivity.currentActivity
					.startCOActivity(LX_YuYueMainActivity.class);
			break;
		case R.drawable.index_yccx_normal:
			// 预存金额
			if (HospitalDataStore.getPatient()!=null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_ZYPrestoreActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 9);
			}
			break;
		case R.drawable.index_qbgd_normal:
			// 取报告
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_GetReportMianActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 4);
			}
			break;
		case R.drawable.index_xfjl_normal:
			// 消费记录
			if (HospitalDataStore.getPatient() != null) {
				// No activity starts on this path. The dialog is shown before the message is sent,
				// so it is up while the background query named getConsumptionFinished, with code
				// i_getUserXFJL, runs.
				BaseActivity.currentActivity
						.showProgressDialog(R.string.ProgressDialog_string);
				// 发通知给后台线程发查询
				ThreadMessage tmpMsg = ThreadMessage.createThreadMessage(
						"getConsumptionFinished",
						OperateCode.i_getUserXFJL);

				BaseActivity.currentActivity.sendToBackgroud(tmpMsg);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 2);
			}
			break;
		case R.drawable.index_stfycx_normal:
			// 食堂费用查询
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_MessCostActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 7);
			}
			break;
		case R.drawable.index_qd_normal:
			// 签到
			BaseActivity.currentActivity
					.startCOActivity(LX_QiandaoLoadActivity.class);
			break;

		case R.drawable.index_wdzljl_normal:
			// 我的记录
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_MyRecordsListActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 1);
			}
			break;
		case R.drawable.index_zydcx_normal:
			// 在院查询
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_InHospitalActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 8);
			}
			break;
		case R.drawable.index_jkbk_normal:
			// 健康宝库
			BaseActivity.currentActivity.startCOActivity(LX_HealthJKBKActivity.class);
			break;
		case R.drawable.index_jtjk_normal:
			// 家庭健康
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_FamilyHealthActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 5);
			}
			break;
		case R.drawable.index_bfssap_normal:
			// 手术安排
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_ZYSurgeryMainActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 6);
			}
			break;
			
		case R.drawable.index_yhgt_normal:
			// 沟通记录
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_ChatRecordActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 3);
			}
			break;
		case R.drawable.index_yydh_normal:
			// 医院导航
			BaseActivity.currentActivity
					.startCOActivity(LX_NavigationActivity.class);
			break;
		// Hospital news and department introduction share one activity and are told apart by
		// ACTIVITY_TYPE 0 or 1.
		case R.drawable.index_yydt_normal:
			BaseActivity.currentActivity.startCOActivity(
					LX_AboutHospitalMainActivity.class, "ACTIVITY_TYPE", 0);
			break;
		case R.drawable.index_ksjs_normal:
			//科室介绍
			BaseActivity.currentActivity.startCOActivity(
					LX_AboutHospitalMainActivity.class, "ACTIVITY_TYPE", 1);
			break;
			case R.drawable.index_zyfycx_normal:
			// 住院费用查询
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_ZYListingActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 10);
			}
			break;
			case R.drawable.index_zyrqd_normal:
			// 住院每日清单
			if (HospitalDataStore.getPatient() != null) {
				BaseActivity.currentActivity
						.startCOActivity(LX_ZYDailyListingActivity.class);
			} else {
				// 未登录
				BaseActivity.currentActivity.startCOActivity(
						LX_LoginActivity.class, "LOGIN_TYPE", 11);
			}
			break;
		default:
			break;
		}
	}
}
