/*
 * Shows the check items under one lab-report category and lets the user drill down through them.
 * The category id and title come from the launching intent. init binds the adapter to
 * listHealthReportCheck and sends a background request carrying Id.
 * getHealthReportCheckDataFinished then reads the reply from DataHolder rather than from the
 * message. Clicking a row stores that row, replaces Id with its HYDJDID and repeats the same
 * request, so one screen walks down the levels until a request comes back empty, which opens the
 * test-list screen for the last clicked row.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthReportCheck;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthReportCheckAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKReportCheckActivity extends BaseActivity {

	/**
	 * Row most recently clicked; read when a request returns an empty list, to build the extras
	 * for the next screen.
	 */
	private HealthReportCheck HealthReportCheckModel;
	private HealthReportCheckAdapter adapter;
	private List<HealthReportCheck> listHealthReportCheck = new ArrayList<HealthReportCheck>();
	private String depertmentName;
	private ListView lvHealthReportCheck;
	/**
	 * Id sent with each request; it starts as the intent value and is replaced by the clicked
	 * row's HYDJDID.
	 */
	private String Id;

	/**
	 * These extra keys are read here and also reused when launching the test-list screen, whose
	 * own keys have the same values.
	 */
	public static final String ID = "ID";

	public static final String Name = "Name";

	@Override
	protected void initViews() {

		setContentView(R.layout.lx_health_jkbk_reprot_check_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		// 获得传递参数
		Intent intent = getIntent();
		depertmentName = intent.getStringExtra(Name);
		mTopBar.setTitle(depertmentName);
		Id = intent.getStringExtra(ID);

		// 找到列表
		lvHealthReportCheck = (ListView) findViewById(R.id.lv_reprot_check);

		// Needs lvHealthReportCheck found first, because init sets its adapter.
		init();
	}

	@Override
	protected void initEvents() {
		lvHealthReportCheck.setOnItemClickListener(new ReportCheckItemClickListener());
	}

	private void init() {
		adapter = new HealthReportCheckAdapter(listHealthReportCheck);
		lvHealthReportCheck.setAdapter(adapter);
		// 获取核验单检查数据
		getHealthReportCheckData();
	}

	private void getHealthReportCheckData() {
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument matches the name of getHealthReportCheckDataFinished, which handles
		// the reply.
		ThreadMessage msg = ThreadMessage.createThreadMessage("getHealthReportCheckDataFinished",
				OperateCode.i_getHealthReportCheck);
		msg.setStringData1(Id);
		sendToBackgroud(msg);

	}

	public void getHealthReportCheckDataFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<HealthReportCheck> result = DataHolder.getHealthReportCheckList();

		// null is treated as a failed request, while an empty list means the clicked row has no
		// deeper level, so its id and FL are handed to the test-list screen.
		if (result == null) {
			CommonUtils.showToast("获取数据失败！", false);

		} else if (result.size() == 0) {

			Bundle bundle = new Bundle();
			bundle.putString(ID, HealthReportCheckModel.getHYDJDID());
			bundle.putString(Name, HealthReportCheckModel.getFL());
			startCOActivity(LX_HealthJKBKReportCheckTestActivity.class, bundle);

		} else {
			// The list is cleared before refilling so each level replaces the previous one instead
			// of appending; the adapter wraps this same list object, so it is changed in place
			// rather than reassigned.
			listHealthReportCheck.clear();
			listHealthReportCheck.addAll(result);
			adapter.notifyDataSetChanged();

		}

	}

	final class ReportCheckItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Stored so that an empty reply to the request below can still name the row that led
			// to it.
			HealthReportCheckModel = listHealthReportCheck.get(position);
			Id = HealthReportCheckModel.getHYDJDID();
			getHealthReportCheckData();
		}
	}
}
