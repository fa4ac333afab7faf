/*
 * Shows the sub-departments under one parent department and opens the disease list for the chosen
 * one. The parent's name becomes the title, and its id is sent with the background request.
 * getSmallDepartmentDateFinished reads the departments from DataHolder and appends them to the
 * list the adapter wraps. Each click passes the department's KSID and KSMC on, tagged with type
 * "department".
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
import com.lenovo.masses.domain.HealthDepartment;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthDepartmentAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKSmallDepartListActivity extends BaseActivity {

	private HealthDepartmentAdapter adapter;
	private List<HealthDepartment> listSmallDepartment = new ArrayList<HealthDepartment>();

	// intent传过来的参数
	public static final String DEPARTMNET_NAME = "departmentName";

	public static final String DEPARTMNET_ID = "departmentId";

	private String bigDepartmentId;

	// 科室列表
	private ListView lvSmallDepartment;

	@Override
	protected void initViews() {

		setContentView(R.layout.yuyue_department_class_activity);
		mTopBar.setVisibility(View.VISIBLE);

		Intent intent = getIntent();
		mTopBar.setTitle(intent.getStringExtra(DEPARTMNET_NAME));

		bigDepartmentId = intent.getStringExtra(DEPARTMNET_ID);

		mBottombar.setVisibility(View.GONE);
		lvSmallDepartment = (ListView) findViewById(R.id.lvdepart_class1);

		// init needs lvSmallDepartment found first, since it sets the adapter on it.
		init();

	}

	@Override
	protected void initEvents() {

		lvSmallDepartment.setOnItemClickListener(new SmallDepartItemClickListener());
	}

	private void init() {

		adapter = new HealthDepartmentAdapter(listSmallDepartment);
		lvSmallDepartment.setAdapter(adapter);

		getSmallDepartmentDate();

	}

	private void getSmallDepartmentDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument matches getSmallDepartmentDateFinished, which handles the reply.
		final ThreadMessage msg = ThreadMessage.createThreadMessage("getSmallDepartmentDateFinished",
				OperateCode.i_getSmallDepartment);
		msg.setStringData1(bigDepartmentId);
		sendToBackgroud(msg);

	}

	public void getSmallDepartmentDateFinished(ThreadMessage msg) {

		hideProgressDialog();
		List<HealthDepartment> result = DataHolder.getHealthDepartmentList();

		// Both null and empty count as failure, and the list keeps whatever it already held.
		if (result == null || result.size() == 0) {

			// 获取数据失败
			CommonUtils.showToast("获取数据失败！", false);
		} else {

			// Appended in place, so the adapter, which holds this same list, shows the new rows
			// after notifyDataSetChanged.
			listSmallDepartment.addAll(result);
			adapter.notifyDataSetChanged();
		}
	}

	final class SmallDepartItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			HealthDepartment item = listSmallDepartment.get(position);
			Bundle bundle = new Bundle();
			// The keys are used as they stand, including "departmentNmae"; the receiving screen
			// has to read these exact strings.
			bundle.putString("type", "department");
			bundle.putString("departmentId", item.getKSID());
			bundle.putString("departmentNmae", item.getKSMC());
			startCOActivity(LX_HealthJKBKDiseaseListActivity.class, bundle);

		}
	}

}
