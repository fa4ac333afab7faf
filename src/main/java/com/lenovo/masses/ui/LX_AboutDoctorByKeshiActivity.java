/*
 * Lists the doctors of one department. The department id arrives as the "Id" intent extra and is
 * sent as the first string of a background request whose first argument matches
 * getHealthSpecialDataFinished. When that callback runs, it copies the doctors held in
 * DoctorListStore into the adapter's backing list and refreshes the view, or shows a toast that
 * none were found. Tapping a row stores that doctor as the current one in AppDataStore and opens
 * the detail screen with the id and names in a Bundle.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.AppDataStore;
import com.lenovo.masses.data.DoctorListStore;
import com.lenovo.masses.domain.HealthSpecial;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthSpecialAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *医生列表界面
 */
public class LX_AboutDoctorByKeshiActivity extends BaseActivity{
	private ListView lvHealthSpecial;
	private HealthSpecialAdapter adapter;
	private List<HealthSpecial> listHealthSpecial = new ArrayList<HealthSpecial>();
	/**
	 * Static, so every instance shares one value and it stays set after this screen closes; each
	 * run of initViews overwrites it.
	 */
	public static String Id;
	
	public static final String ID = "Id";
	public static final String NAME = "Name";
	@Override
	protected void initViews(){
		setContentView(R.layout.lx_aboutdoctorbykeshi_activity);
		mTopBar.setVisibility(View.VISIBLE);// 显示顶部条
		mTopBar.setTitle("医生列表");
		mBottombar.setVisibility(View.GONE);// 隐藏底部条
		lvHealthSpecial = (ListView) findViewById(R.id.healthspecial_list);
		Id=this.getIntent().getStringExtra(ID);
		// The adapter holds the same list object that the callback fills later, so
		// notifyDataSetChanged is enough to show the new rows.
		adapter = new HealthSpecialAdapter(listHealthSpecial);
		lvHealthSpecial.setAdapter(adapter);
		getHealthSpecialData();
	}
	@Override
	protected void initEvents(){
		lvHealthSpecial.setOnItemClickListener(new DoctorItemClickListener());
	}

	private void getHealthSpecialData() {
		this.showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"getHealthSpecialDataFinished", OperateCode.i_getHealthSpecialData);
		message.setStringData1(Id);
		this.sendToBackgroud(message);
	}

	public void getHealthSpecialDataFinished(ThreadMessage message) {
		hideProgressDialog();
		List<HealthSpecial> list = DoctorListStore.getHealthSpecialList();
		if(list != null && list.size() != 0){
			// Rows are appended, not replaced, so a second callback on the same screen would add
			// to what is already listed.
			this.listHealthSpecial.addAll(list);
			adapter.notifyDataSetChanged();
		}else{
			CommonUtils.showToast("暂时找不到医生！", false);
		}
	}
	final class DoctorItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,int position, long id){
			TextView viewTitle = (TextView) view.findViewById(R.id.healthspecial_Title);
			HealthSpecial healthspecial = listHealthSpecial.get(position);
			Bundle data = new Bundle();
			// The "name" key carries the doctor's XM value, while "Name" carries whatever text the
			// tapped row's title view shows.
			data.putString("Id",healthspecial.getID());
			data.putString("name", healthspecial.getXM());
			data.putString("Name",viewTitle.getText().toString());
			// The detail screen reads this stored doctor rather than the Bundle, so it must be set
			// before the activity starts.
			AppDataStore.setCurrentDoctor(healthspecial);;
			startCOActivity(LX_AboutDoctorDetailActivity.class,data);
		}
	}
}
