/*
 * Shows the drug orders of one medical record. initViews reads the record id from the launching
 * intent, binds an adapter to a list the activity owns, and sends a background request.
 * getMyRecordsDrugDateFinished then takes the drugs from MedicalRecordsCache rather than from the
 * message, appends them to that list and shows their count.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.MedicalRecordsCache;
import com.lenovo.masses.domain.MyRecordsDrugs;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.publics.xlistview.ListViewForScrollView;
import com.lenovo.masses.ui.adapter.MyRecordsDrugsAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品医嘱
 */
public class LX_MyRecordsDrugListActivity extends BaseActivity{


	private ListViewForScrollView lvMyRecordsDrug;

	private TextView tvCountDrug;

	private String recordId;

	private List<MyRecordsDrugs> listDrug = new ArrayList<MyRecordsDrugs>();

	private MyRecordsDrugsAdapter adapter;
	
	public static final String  RECORD_ID = "recordId";

	@Override
	protected void initViews() {
		setContentView(R.layout.my_records_drug_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		
		mTopBar.setTitle("药物医嘱");
		tvCountDrug = (TextView) findViewById(R.id.drugCount);
		lvMyRecordsDrug = (ListViewForScrollView) findViewById(R.id.drug_Listview);
		
		// Must be read before init, because init starts the request that sends this id.
		recordId = getIntent().getStringExtra(RECORD_ID);

		init();

	}

	@Override
	protected void initEvents() {
		
	}

	/**
	 * 首次进入页面是初始化内容
	 */
	private void init() {
		// The adapter wraps listDrug itself, so appending to that list and calling
		// notifyDataSetChanged is enough to refresh the rows.
		adapter = new MyRecordsDrugsAdapter(listDrug);
		lvMyRecordsDrug.setAdapter(adapter);
		getMyRecordsDrugDate();

	}

	/**
	 * 获得药品医嘱
	 */
	private void getMyRecordsDrugDate() {
		
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument is the name of the callback method below, so renaming that method
		// also means changing this string.
		ThreadMessage message=ThreadMessage.createThreadMessage("getMyRecordsDrugDateFinished", OperateCode.i_getMyRecordsDrug);	
		message.setStringData1(recordId);
		sendToBackgroud(message);

	}

	
	
	/**
	 * 后台请求完成后的回调
	 */
	public void getMyRecordsDrugDateFinished(ThreadMessage message) {

		hideProgressDialog();

		List<MyRecordsDrugs> mItemList=MedicalRecordsCache.getDrugs();
		
		// A null and an empty cache result are treated alike: only a toast is shown, and the count
		// text stays as the layout set it.
		if( mItemList== null|| mItemList.size() ==0 ) {
			CommonUtils.showToast("未找到相关药物医嘱记录！", false);				
		} else {
			// Rows are appended without clearing, so a second completed request would list the
			// same drugs twice.
			listDrug.addAll(mItemList);
			adapter.notifyDataSetChanged();

			// For example, three cached drugs give the text "共 3 剂".
			tvCountDrug.setText("共 " + listDrug.size() + " 剂");
			}
	}

}
