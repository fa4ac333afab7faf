/*
 * Lists the assay orders of one medical record and opens the detail screen for the tapped one.
 * initViews reads the RECORD_ID extra and calls init, which binds the adapter to
 * listmyMyRecordsAssay and sends a background request keyed by that id. The callback copies
 * MedicalRecordsCache.getAssays() into the shared list. A tap passes the row's TXM to
 * LX_MyRecordsAssayDetailActivity as ASSAY_ID.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.MedicalRecordsCache;
import com.lenovo.masses.domain.MyRecordsAssay;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_MyRecordsAssayListActivity extends BaseActivity {

	public final static String RECORD_ID = "recordId";

	private ListView lvMyRecordsAssay;

	private com.lenovo.masses.ui.adapter.MyRecordsAssayAdapter adapter;
	private List<MyRecordsAssay> listmyMyRecordsAssay = new ArrayList<MyRecordsAssay>();

	private String recordId;

	// 化验单项目点击事件
	final class AssayItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// position is used as an index into the list the adapter was built over.
			MyRecordsAssay myRecordsAssay = listmyMyRecordsAssay.get(position);
			Bundle bundle = new Bundle();
			bundle.putString(LX_MyRecordsAssayDetailActivity.ASSAY_ID,
					myRecordsAssay.getTXM());
			startCOActivity(LX_MyRecordsAssayDetailActivity.class, bundle);
		}
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.my_records_assay_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("化验医嘱");
		lvMyRecordsAssay = (ListView) findViewById(R.id.assay_Listview);
		recordId = getIntent().getStringExtra(RECORD_ID);
		init();
	}

	@Override
	protected void initEvents() {
		lvMyRecordsAssay.setOnItemClickListener(new AssayItemClickListener());
	}

	private void init() {
		adapter = new com.lenovo.masses.ui.adapter.MyRecordsAssayAdapter(
				listmyMyRecordsAssay);
		lvMyRecordsAssay.setAdapter(adapter);
		geMyRecordsAssayDate();
	}

	// 根据病历ID获取化验记录list方法
	private void geMyRecordsAssayDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument matches the callback method name below; a missing RECORD_ID extra
		// sends null.
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"geMyRecordsAssayDateFinished",
				OperateCode.i_getMyRecordsAssay);
		message.setStringData1(recordId);
		sendToBackgroud(message);
	}

	/**
	 * 获得化验记录数据回调方法
	 * 
	 * @param message
	 */
	public void geMyRecordsAssayDateFinished(ThreadMessage message) {
		hideProgressDialog();
		// 获取化验单记录列表数据
		List<MyRecordsAssay> list = MedicalRecordsCache.getAssays();
		// Results are read from the static MedicalRecordsCache, not from message; a null or empty
		// result shows a toast and nothing is added.
		if (list == null || list.size() == 0) {
			CommonUtils.showToast("未找到相关化验医嘱记录！", false);
		} else {
			// Appending to the shared list and then notifying is what makes the new rows appear.
			this.listmyMyRecordsAssay.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}
}
