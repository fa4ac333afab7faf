/*
 * Shows the surgery queue for one ward, whose ID and name arrive as intent extras under BQID and
 * BQMC. initViews reads the extras, sets the labels and calls getSurgeryList(true). The background
 * result reaches getSurgeryListFinished, which reads it from HospitalDataStore. A Handler
 * schedules SurgeryRefreshTask 60 seconds after each onResume, and onPause cancels it.
 */
package com.lenovo.masses.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Surgery;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.SurgeryAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_ZYSurgeryDetailActivity extends BaseActivity {

	/**
	 * These are the intent extra keys for the ward ID and the ward name.
	 */
	public static final String BQID = "BQID";
	public static final String BQMC = "BQMC";
	private SurgeryAdapter adapter;
	private ListView lvSurgery;
	private String bqid = "";
	private List<Surgery> surgeryList = new ArrayList<Surgery>();
	private TextView tvYYDate,tvIntrodution_more,tvSYHY;
	private String bqmc = "";
	private TextView tvDoctorIntrodution;
	/**
	 * The Handler is created during field initialization, so it binds to the looper of the thread
	 * that constructs the activity.
	 */
	Handler handler = new Handler();
	Runnable runnable = new SurgeryRefreshTask(this);

	@Override
	protected void initEvents() {
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_doctor_arrangebyday_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("手术安排");
		mBottombar.setVisibility(View.GONE);

		// getStringExtra returns null when the extra is absent, and the concatenations below would
		// then show the text "null".
		bqid = getIntent().getStringExtra(BQID);
		bqmc = getIntent().getStringExtra(BQMC);

		tvIntrodution_more = (TextView) findViewById(R.id.tvIntrodution_more);
		tvIntrodution_more.setText("   【手术安排介绍】");
		
		tvDoctorIntrodution = (TextView) findViewById(R.id.doctorIntrodution);
		tvDoctorIntrodution.setText(bqmc+" 病区的手术排队详情,本页面的候诊情况每1分钟刷新一次!");

		tvYYDate = (TextView) findViewById(R.id.tvYYDate);
		tvYYDate.setText(bqmc + " 手术情况");
		
		tvSYHY = (TextView) findViewById(R.id.tvSYHY);
		tvSYHY.setVisibility(View.GONE);

		lvSurgery = (ListView) findViewById(R.id.DoctorArrangebyDay_listview);
		adapter = new SurgeryAdapter(surgeryList);
		lvSurgery.setAdapter(adapter);

		getSurgeryList(true);
	}

	/**
	 * Passing false skips the progress dialog.
	 */
	final void getSurgeryList(boolean showProgress) {

		if (showProgress)
			showProgressDialog(R.string.ProgressDialog_string);

		ThreadMessage m = ThreadMessage.createThreadMessage(
				"getSurgeryListFinished", OperateCode.i_getSSSByBQID);
		m.setStringData1(bqid);
		sendToBackgroud(m);
	}

	public void getSurgeryListFinished(ThreadMessage msg) {
		// The dialog is hidden on every result, including when getSurgeryList ran without showing
		// one.
		hideProgressDialog();

		List<Surgery> tempList = HospitalDataStore.getSurgeries();
		if (tempList != null && tempList.size() != 0) {
			surgeryList.clear();
			surgeryList.addAll(tempList);
			adapter.notifyDataSetChanged();
		} else {
			CommonUtils.showToast("抱歉,暂时找不到排队信息!", false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The task is posted once, 60000 ms after each resume.
		handler.postDelayed(runnable, 60000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removing the callback cancels a pending post so the task can't run while the screen is
		// paused.
		handler.removeCallbacks(runnable);
	}
}
