/*
 * Shows the rescue drug list from a single request with no paging. initViews stores the class id
 * and name extras. init then binds the adapter and, only when the TYPE extra is "qiangjiu", sends
 * a background request carrying both values. getHealthDrugByqiangjiuDataFinished reads the result
 * page from DataHolder and appends it to the list behind the adapter. Tapping a row opens
 * LX_HealthJKBKDrugDetailActivity with that drug's name and id.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthDrug;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthDrugAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品介绍
 */
public class LX_HealthJKBKDrugQiangjiuActivity extends BaseActivity {

	// ***********************************************************
	// ********************** field ******************************
	// ***********************************************************
	
	private String Id;
	/**
	 * Sent as the second string of the request, next to Id.
	 */
	private String Name;
	
	/**
	 * The extra key strings are the same as the ones in LX_HealthJKBKDrugListActivity, and
	 * LX_HealthJKBKDrugMainActivity fills them through these constants.
	 */
	public static final String DRUGCLASS_ID = "drugClassId";
	public static final String DRUGCLASS_NAME = "drugClassName";
    public static final String TYPE = "type";
	
	// 药物的ListView
	private ListView lvHealthDrugName;

	private HealthDrugAdapter adapter;

	// 适配数据
	private List<HealthDrug> listHealthDrugName = new ArrayList<HealthDrug>();

	// ***********************************************************
	// ******************* Override method ***********************
	// ***********************************************************

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_drugqiangjiu_activity);
		// 头部栏
		mTopBar.setVisibility(View.VISIBLE);
		// 脚部栏
		mBottombar.setVisibility(View.GONE);
		// 内容部分
		mTopBar.setTitle(getIntent().getStringExtra(DRUGCLASS_NAME));
		// Overwrites the title set from the name extra on the line above, so the bar always shows
		// this fixed text.
		mTopBar.setTitle("抢救药物");
		
		Id = getIntent().getStringExtra(DRUGCLASS_ID);
		Name = getIntent().getStringExtra(DRUGCLASS_NAME);
		
		// 初始化ListView
		lvHealthDrugName = (ListView) findViewById(R.id.drugqiangjiu_list);
        // Called after the ListView is bound, because init attaches the adapter to it.
        init();
	}

	@Override
	protected void initEvents() {
		lvHealthDrugName.setOnItemClickListener(new DrugQiangjiuItemClickListener());
	}

	private void init() {
		// 适配器
		adapter = new HealthDrugAdapter(listHealthDrugName);
		// The adapter is attached to the empty list first, so the later addAll plus
		// notifyDataSetChanged shows the rows.
		lvHealthDrugName.setAdapter(adapter);
		// 数据填充
		if (getIntent().getStringExtra(TYPE).equalsIgnoreCase("qiangjiu")) {
			// Only TYPE "qiangjiu" starts the load. Any other value leaves the list empty, and a
			// missing TYPE extra makes getStringExtra return null, so the check above throws.
			getHealthDrugByqiangjiuData();
		}
	}
	
	/**
	 * 抢救药物
	 * 
	 */
	private void getHealthDrugByqiangjiuData() {
		showProgressDialog(R.string.ProgressDialog_string);
		// 向线程传递消息
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"getHealthDrugByqiangjiuDataFinished",
				OperateCode.i_getHealthDrugByqiangjiu);
		// The id goes in the first string slot and the name in the second.
		message.setStringData1(Id);
		message.setStringData2(Name);
		// The message names getHealthDrugByqiangjiuDataFinished as the method that handles the
		// result.
		sendToBackgroud(message);
	}

	public void getHealthDrugByqiangjiuDataFinished(ThreadMessage message) {
		// The dialog closes before the result is checked, so it also ends on failure.
		hideProgressDialog();
		// 取数据
		List<HealthDrug> list = DataHolder.getResultPage().getResult();
		
		// 绑数据
		if (null == list || list.size() == 0) {
			// A null or empty result shows the failure toast and leaves the list as it is.
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			// Appends without clearing. The loader is called only from init, so the list holds a
			// single result.
			listHealthDrugName.addAll(list);
			adapter.notifyDataSetChanged();
		}

	}

	// ***********************************************************
	// ******************* inner class ***************************
	// ***********************************************************

	/**
	 * ListView的点击监听器
	 * 
	 */
	final class DrugQiangjiuItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, final View view,
				int position, long id) {

			// The model is taken by position from the same list the adapter was built on.
			HealthDrug healthQiangjiuModel = listHealthDrugName.get(position);
			Bundle bundle = new Bundle();
			// The literal keys "drugName" and "drugID" are the ones the detail screen expects.
			bundle.putString("drugName", healthQiangjiuModel.getYM());
			bundle.putString("drugID", healthQiangjiuModel.getYWID());
			startCOActivity(LX_HealthJKBKDrugDetailActivity.class, bundle);
		}
	}

}
