/*
 * Lists the special-check orders of one medical record and opens the detail screen for the tapped
 * one. initViews reads the RECORD_ID extra and calls init, which binds the adapter to
 * listmyMyRecordsCheck and sends a request keyed by that id. The callback appends
 * MedicalRecordsCache.getChecks() to that list. A tap passes the row's SQDSJID, MC and displayed
 * status to LX_MyRecordsCheckDetailActivity.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.MyRecordsCheck;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 特检医嘱
 */
public class LX_MyRecordsCheckListActivity extends BaseActivity {

	public final static String RECORD_ID = "recordId";
	private com.lenovo.masses.ui.adapter.MyRecordsCheckAdapter adapter;
	private List<MyRecordsCheck> listmyMyRecordsCheck = new ArrayList<MyRecordsCheck>();
	private String recordId;
	private ListView lvMyRecordsCheck;

	// 特检项目点击事件
	final class CheckItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// position is used as an index into the list the adapter was built over.
			MyRecordsCheck myRecordsCheck = listmyMyRecordsCheck.get(position);
			// The status is taken from the tapped row's rendered TextView, not from the model, so
			// the detail screen repeats exactly the text the row shows; the row layout must
			// contain R.id.status, or getText throws.
			TextView tvStatus = (TextView) view.findViewById(R.id.status);
			Bundle bundle = new Bundle();
			bundle.putString(LX_MyRecordsCheckDetailActivity.CHECK_ID, myRecordsCheck.getSQDSJID());
			bundle.putString(LX_MyRecordsCheckDetailActivity.CHECK_NAME, myRecordsCheck.getMC());
			bundle.putString(LX_MyRecordsCheckDetailActivity.CHECK_STATUS, tvStatus.getText().toString());
			startCOActivity(LX_MyRecordsCheckDetailActivity.class, bundle);
		}
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.my_records_check_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("特检医嘱");
		lvMyRecordsCheck = (ListView) findViewById(R.id.check_Listview);
		recordId = getIntent().getStringExtra(RECORD_ID);
		init();
	}

	@Override
	protected void initEvents() {
		lvMyRecordsCheck.setOnItemClickListener(new CheckItemClickListener());
	}

	private void init() {
		adapter = new com.lenovo.masses.ui.adapter.MyRecordsCheckAdapter(
				listmyMyRecordsCheck);
		lvMyRecordsCheck.setAdapter(adapter);
		getMyRecordsCheckDate();
	}

	// 根据病历ID获取特检记录list方法
	private void getMyRecordsCheckDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		// The name string matches the callback below; a missing RECORD_ID extra sends null.
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"getMyRecordsCheckDateFinished", OperateCode.i_getMyRecordsCheck);
		message.setStringData1(recordId);
		sendToBackgroud(message);
	}

	/**
	 * 获得特检记录回调方法
	 * 
	 * @param message
	 */
	public void getMyRecordsCheckDateFinished(ThreadMessage message) {
		hideProgressDialog();
		// 获取特检记录列表数据
		List<MyRecordsCheck> list = com.lenovo.masses.data.MedicalRecordsCache
				.getChecks();
		// A null or empty result only shows a toast; nothing is added.
		if (list == null || list.size() == 0) {
			CommonUtils.showToast("未找到相关特检医嘱记录！", false);
		} else {
			this.listmyMyRecordsCheck.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}
}
