/*
 * Loads the list of common drug classes once when the screen opens and shows them; tapping a class
 * opens the drug list for it. getHealthDrugClassData sends the background request.
 * getHealthDrugClassDataFinished takes the result from DataHolder, appends it to the adapter's
 * list and refreshes the view.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthDrugClass;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthDrugClassAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKDrugClassActivity extends BaseActivity {
	private ListView lvHealthDrugClass;
	/**
	 * The adapter's backing list. It is only appended to and never cleared, since it is filled by
	 * one load per screen.
	 */
	private List<HealthDrugClass> listHealthDrugClass = new ArrayList<HealthDrugClass>();
	private HealthDrugClassAdapter adapter;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_drugclass_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("常见药物");
		mBottombar.setVisibility(View.GONE);
		lvHealthDrugClass = (ListView) findViewById(R.id.drugclass_list);
		init();
	}


	@Override
	protected void initEvents() {
		lvHealthDrugClass.setOnItemClickListener(new DrugClassItemClickListener());
	}
	
	private void init() {
		// The adapter is attached before the request starts, so the result only needs
		// notifyDataSetChanged to appear.
		adapter = new HealthDrugClassAdapter(listHealthDrugClass);
		lvHealthDrugClass.setAdapter(adapter);
		getHealthDrugClassData();
	}
	
	
	private void getHealthDrugClassData(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getHealthDrugClassDataFinished",
				OperateCode.i_getHealthDrugClassData);
		sendToBackgroud(msg);
	}
	
	public void getHealthDrugClassDataFinished(ThreadMessage msg){
		hideProgressDialog();
		List<HealthDrugClass> list = DataHolder.getDrugClassList();
		// A null or empty result shows a load-failure toast and leaves the list unchanged.
		if(list == null || list.size() == 0){
			CommonUtils.showToast("获取数据失败！", false);
			return ;
		}
		listHealthDrugClass.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	final class DrugClassItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public final void onItemClick(AdapterView<?> adapterview, View view,
				int position, long id) {
			// position indexes listHealthDrugClass, the list the adapter draws from.
			HealthDrugClass healthdrugclass = listHealthDrugClass.get(position);
			Bundle b = new Bundle();
			b.putString("drugClassId", healthdrugclass.getCYYWID());
			b.putString("drugClassName", healthdrugclass.getCYYWFL());
			// Besides the class id and name, the drug list screen gets the type "comm".
			b.putString("type", "comm");
			startCOActivity(LX_HealthJKBKDrugListActivity.class, b);
		}
		
	}

}
