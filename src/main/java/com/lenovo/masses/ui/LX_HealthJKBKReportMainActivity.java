/*
 * Lists lab-report categories and opens the check screen for the chosen one. initViews builds a
 * SimpleAdapter over list, whose maps use the keys "ID" and "Name" bound to tvId and tv_reprot,
 * then requests all categories. getHealthReportFinished copies each HealthReport from DataHolder
 * into a map and refreshes the list. Row clicks read the id and name back from the row's text
 * views and pass them on under the extra keys that LX_HealthJKBKReportCheckActivity reads.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthReport;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LX_HealthJKBKReportMainActivity extends BaseActivity {

	EditText etSearch;
	private ListView lv;
	private Button ibSearch;

	SimpleAdapter simpleAdapter;
	/**
	 * Backing data for simpleAdapter; it is added to in place so the adapter, which holds this
	 * list, sees the change.
	 */
	List<Map<String, Object>> list;
	
	@Override
	protected void initViews() {

		setContentView(R.layout.lx_health_jkbk_report_main_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("化验单分类");

		mBottombar.setVisibility(View.GONE);
		etSearch = (EditText) findViewById(R.id.search_et);
		ibSearch = (Button) findViewById(R.id.search_btn);

		list = new ArrayList<Map<String, Object>>();

		// SimpleAdapter参数依次为：Content上下文，data数据源，resource 显示布局的Id参数，from表示数据的来源是map中的那些项，to表示显示到哪些布局中
		simpleAdapter = new SimpleAdapter(this, list, R.layout.lx_health_jkbk_reprot_row, new String[] { "ID", "Name" },
				new int[] { R.id.tvId, R.id.tv_reprot });

		lv = (ListView) findViewById(R.id.lv_report_search);
		lv.setAdapter(simpleAdapter);

		
		getHealthReport();
		
	}
	
	@Override
	protected void initEvents() {
		lv.setOnItemClickListener(new ReportMainItemClickListener());
		// The search button and editor-action listeners receive this activity.
		ibSearch.setOnClickListener(new ReportMainSearchClickListener(this));
		etSearch.setOnEditorActionListener(new ReportMainSearchEditorActionListener(this));
	}

	private void getHealthReport() {
		showProgressDialog(R.string.ProgressDialog_string);
		final ThreadMessage msg = ThreadMessage.createThreadMessage("getHealthReportFinished",
				OperateCode.i_getHealthReport);
		sendToBackgroud(msg);

	}

	public void getHealthReportFinished(ThreadMessage msg) {
		hideProgressDialog();

		List<HealthReport> result = DataHolder.getHealthReportList();

		if (result == null || result.size() == 0) {

			// 获取数据失败
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			// Each category becomes one map, with HYDJDID under "ID" and FL under "Name". Rows are
			// appended, so a second reply would add to the existing ones.
			for (int i = 0; i < result.size(); i++) {

				Map<String, Object> map = new HashMap<String, Object>();
				map.put("ID", result.get(i).getHYDJDID());
				map.put("Name", result.get(i).getFL());

				list.add(map);
			}
			simpleAdapter.notifyDataSetChanged();
		}

	}

	final class ReportMainItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The id is taken from the row's tvId text rather than from list, so it depends on
			// tvId staying bound to "ID" in the adapter.
			TextView tvId = (TextView) view.findViewById(R.id.tvId);

			TextView tvName = (TextView) view.findViewById(R.id.tv_reprot);

			Bundle bundle = new Bundle();
			// The values "ID" and "Name" match LX_HealthJKBKReportCheckActivity.ID and Name.
			bundle.putString("ID", tvId.getText().toString());
			bundle.putString("Name", tvName.getText().toString());
			startCOActivity(LX_HealthJKBKReportCheckActivity.class, bundle);

		}
	}

}
