/*
 * Shows one doctor's day-by-day schedule, loaded in the background from the doctor id in the
 * launching intent, and then that doctor's introduction. The introduction is requested only after
 * a non-empty schedule arrives, because its id comes from the first schedule entry. Tapping a row
 * does one of three things, based on getSYH(), getZBYY() and a fee threshold of 50: it refuses,
 * goes straight on, or asks for confirmation through a dialog. start2Activity copies the chosen
 * row's fields into a bundle for LX_YuYueDoctorArrangeActivity.
 */
package com.lenovo.masses.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.DoctorArrangeByDay;
import com.lenovo.masses.domain.DoctorIntroduction;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.DoctorArrangeByDayAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_YuYueDoctorArrangeByDayActivity extends BaseActivity {

	private ListView lvDoctorArrangeByDay;

	private String doctorId;
	private DoctorArrangeByDayAdapter adapter;
	/**
	 * The adapter is built over this exact list instance, so new results are copied in with
	 * clear/addAll; assigning a new list here would leave the adapter showing the old one.
	 */
	private List<DoctorArrangeByDay> listDoctorArrangebyDay = new ArrayList<DoctorArrangeByDay>();


	private String doctorName;
	private String depertmentName;
	/**
	 * Stays null until a non-empty schedule result arrives; it is filled there and sent as the
	 * introduction request's id.
	 */
	private String ysyhid;
	
	TextView tvDoctorIntrodution;
	TextView tvIntrodution_more;

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_doctor_arrangebyday_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		lvDoctorArrangeByDay = (ListView) findViewById(R.id.DoctorArrangebyDay_listview);
		tvDoctorIntrodution = (TextView)findViewById(R.id.doctorIntrodution);
		tvIntrodution_more=(TextView) findViewById(R.id.tvIntrodution_more);
		
		Intent intent = getIntent();
		// These keys, including the spelling "DepartnentName", must match what the caller puts in;
		// LX_YuYueDoctorSearchActivity uses the same three.
		doctorId = intent.getStringExtra("DoctorId");
		doctorName = intent.getStringExtra("DoctorName");
		depertmentName = intent.getStringExtra("DepartnentName");
		// Must run after the views and extras are set, since init reads doctorName and
		// lvDoctorArrangeByDay.
		init();
	}

	@Override
	protected void initEvents() {
		lvDoctorArrangeByDay
				.setOnItemClickListener(new ArrangeItemClickListener());
		
		tvIntrodution_more.setOnClickListener(new DoctorArrangeByDayIntroToggleListener(this));
	}

	private void init() {
		mTopBar.setTitle(doctorName);
		adapter = new DoctorArrangeByDayAdapter(listDoctorArrangebyDay);
		lvDoctorArrangeByDay.setAdapter(adapter);

		// Only the schedule is requested here; the introduction request is chained from the
		// schedule's result handler.
		getDoctorArrangeByDayDate();
		
	}

	

	private void getDoctorIntroductionData() {

		// The first argument is the name of the public handler getDoctorIntroductionDataFinished,
		// which reads the result; keep the two in step.
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDoctorIntroductionDataFinished",
				OperateCode.i_getDoctorIntroduction);
		msg.setStringData1(ysyhid);
		sendToBackgroud(msg);
	}

	public void getDoctorIntroductionDataFinished(ThreadMessage msg) {
		// The result is read from HospitalDataStore, not from msg.
		DoctorIntroduction tpyly = HospitalDataStore.getDoctorIntroduction();
		// A missing introduction and a missing or empty RET_INFO all show the same placeholder text.
		if (tpyly == null) {
			tvDoctorIntrodution.setText("暂无医生简介");
			
		} else if(tpyly.getRET_INFO() == null || tpyly.getRET_INFO().equalsIgnoreCase("")){
			tvDoctorIntrodution.setText("暂无医生简介");	
		}
		else {
			tvDoctorIntrodution.setText(tpyly.getRET_INFO());
		}
	}

	private void getDoctorArrangeByDayDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDoctorArrangeByDayDateFinished",
				OperateCode.i_getDoctorArrangeByDay);
		msg.setStringData1(doctorId);
		sendToBackgroud(msg);
	}

	public void getDoctorArrangeByDayDateFinished(ThreadMessage msg) {
		hideProgressDialog();
		// 当该医生排班为空时,直接Toast一下
		List<DoctorArrangeByDay> results = HospitalDataStore
				.getDoctorArrangesByDay();
		// On a null or empty result the list, adapter and ysyhid keep their previous state, and no
		// introduction is requested, so tvDoctorIntrodution keeps whatever text it already had.
		if(results==null || results.size()==0){
			CommonUtils.showToast("暂无该医生排班信息", false);
			return;
		}else{
			listDoctorArrangebyDay.clear();		
			listDoctorArrangebyDay.addAll(results);
			adapter.notifyDataSetChanged();
			// Only the first entry's getYSYHID() is used, on the premise that every row belongs to
			// the same doctor.
			ysyhid = results.get(0).getM_YSPB().getYSYHID();
			getDoctorIntroductionData();
		}
	}

	/**
	 * Picks a branch for each tapped row. For example, with getSYH() "1": blank getZBYY() and fee
	 * 30 goes straight to start2Activity; blank with fee 80 shows a fee dialog; non-blank with 80
	 * names getZBYY() and the fee; non-blank with 30 names only getZBYY(). A fee of exactly 50
	 * counts as 50 or more. The four conditions cover every combination, so each row whose
	 * getSYH() is not "0" hits exactly one branch.
	 */
	final class ArrangeItemClickListener implements
			AdapterView.OnItemClickListener {
		final LX_YuYueDoctorArrangeByDayActivity activity = LX_YuYueDoctorArrangeByDayActivity.this;

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The position indexes straight into the adapter's backing list, so the list and the
			// displayed rows stay in step.
			final DoctorArrangeByDay doctor = listDoctorArrangebyDay
					.get(position);
			if(doctor.getSYH().equalsIgnoreCase("0")){ //Toast一下,告诉用户当前排班无号源
				CommonUtils.showToast("没有号源，请选择其他排班进行预约！", false);
				return;
			}
			else if(CommonUtils.isBlank(doctor.getM_YSPB().getZBYY()) && doctor.getM_YSPB().getXMJE() < 50){ //专病预约为空,并且没有需要挂号费或者挂号费<50, 直接预约
				start2Activity(doctor);
			}else if(CommonUtils.isBlank(doctor.getM_YSPB().getZBYY()) && doctor.getM_YSPB().getXMJE() >= 50){ //弹出提示框进行预约
				new AlertDialog.Builder(LX_YuYueDoctorArrangeByDayActivity.this)
				.setTitle("提示")
				.setMessage(
						"本排班为【" + doctor.getM_YSPB().getZLLX() + "】"
								+ "挂号费为【"
								+ doctor.getM_YSPB().getXMJE() + "】元 确定要预约吗？\n\n注意:具体金额以医院提供的票据为准")
				.setPositiveButton("确定",
						new DoctorArrangeByDayThirdConfirmListener(this, doctor))
				.setNegativeButton("取消",
						new DoctorArrangeByDayThirdCancelListener(this)).create().show();
			}else if(!CommonUtils.isBlank(doctor.getM_YSPB().getZBYY()) && doctor.getM_YSPB().getXMJE() >= 50){ //专病不为空,并且挂号费大于等于50, 弹出提示框 
				new AlertDialog.Builder(LX_YuYueDoctorArrangeByDayActivity.this)
				.setTitle("提示")
				.setMessage(
						"本排班专看【" + doctor.getM_YSPB().getZBYY() + "】"
								+ "，挂号费为【"
								+ doctor.getM_YSPB().getXMJE() + "】元 确定要预约吗？\n\n注意:具体金额以医院提供的票据为准")
				.setPositiveButton(
						"确定",
						new DoctorArrangeByDayFirstConfirmListener(this,
								doctor))
				.setNegativeButton("取消",
						new DoctorArrangeByDayFirstCancelListener(this)).create().show();
				
			}else if(!CommonUtils.isBlank(doctor.getM_YSPB().getZBYY()) && doctor.getM_YSPB().getXMJE() < 50){//专病不为空,并且挂号费小于50, 弹出提示框
				new AlertDialog.Builder(LX_YuYueDoctorArrangeByDayActivity.this).setTitle("提示")
				.setMessage("本排班专看【" + doctor.getM_YSPB().getZBYY() + "】， 确定要预约吗？")
				.setPositiveButton("确定",
						new DoctorArrangeByDaySecondConfirmListener(this,
								doctor))
				.setNegativeButton("取消",
						new DoctorArrangeByDaySecondCancelListener(this)).create().show();
				
			}
		}
	}
	
	/**
	 * Public so the confirmation listeners built around this activity can reach it. "doctorId"
	 * gets the row's getYSYHID(), while "RYKID" gets the intent's doctor id; the two are different
	 * values.
	 */
	public void start2Activity(DoctorArrangeByDay doctor){
		Bundle bundle = new Bundle();
		bundle.putString("doctorId", doctor.getM_YSPB().getYSYHID());
		bundle.putString("doctorName", doctor.getM_YSPB().getYSXM());
		bundle.putString("arrangeId", doctor.getM_YSPB().getPBID());
		bundle.putString("date", doctor.getM_YSPB().getSBSJ());
		bundle.putString("depertmentName", depertmentName);
		bundle.putString("RYKID", doctorId);

		startCOActivity(LX_YuYueDoctorArrangeActivity.class, bundle);
	}
}
