/*
 * Shows the list of top-level departments and opens the sub-department screen for the one tapped.
 * initViews inflates the layout, then init binds the adapter and sends a background request that
 * names getBigDepartmentDateFinished as its handler. That handler reads the result from
 * DataHolder, not from the message, appends it and refreshes the list. A tap hands the
 * department's id and name on in a Bundle.
 */
package com.lenovo.masses.ui;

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

/**
 * 程序的逻辑及功能： 显示大科室分类
 */
public class LX_HealthJKBKBigDepartmentListActivity extends BaseActivity {

	private ListView lvBigDepartment;

	/**
	 * Rows behind the list; it starts empty and the load callback only ever appends to it.
	 */
	private List<HealthDepartment> listBigDepartment = new ArrayList<HealthDepartment>();

	private HealthDepartmentAdapter adapter;

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_department_class_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("按科室查询");
		mBottombar.setVisibility(View.GONE);
		lvBigDepartment = (ListView) findViewById(R.id.lvdepart_class1);
		init();
	}

	@Override
	protected void initEvents() {
		lvBigDepartment.setOnItemClickListener(new DepartmentItemClickListener());
	}

	private void init() {

		adapter = new HealthDepartmentAdapter(listBigDepartment);
		lvBigDepartment.setAdapter(adapter);

		// The request is sent only after the adapter is set, so the callback fills a list that is
		// already bound to the view.
		getBigDepartmentDate();
	}

	private void getBigDepartmentDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getBigDepartmentDateFinished",
				OperateCode.i_getBigDepartment);
		sendToBackgroud(msg);
	}

	/**
	 * 接收后台   加载大科室信息
	 */
	public void getBigDepartmentDateFinished(ThreadMessage msg) {
		hideProgressDialog();

		List<HealthDepartment> list = DataHolder.getBigDepartments();
		// A null or empty result counts as a failed load: a toast is shown and the list stays as
		// it was.
		if (list == null || list.size() == 0) {
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			listBigDepartment.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 点击事件
	 */
	final class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes straight into listBigDepartment, so that list must keep the same
			// row order as the adapter.
			HealthDepartment department = listBigDepartment.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("departmentId", department.getKSID());
			bundle.putString("departmentName",
					department.getKSMC());
			startCOActivity(LX_HealthJKBKSmallDepartListActivity.class, bundle);
		}

	}
}
