/*
 * Lists either hospital news or department entries, chosen by the ACTIVITY_TYPE int extra. A value
 * of 0, which is also the default when the extra is absent, loads hospital dynamics; any other
 * value loads department entries under the title "医生介绍". Each load shows a progress dialog, sets
 * the sequence in a PagingState published through PagingStateHolder, and sends a background
 * request whose first argument matches the corresponding Finished callback. That callback reads
 * its results from AppDataStore and replaces or appends rows depending on isMore. A footer pull
 * schedules AboutHospitalRefreshRunnable after one second, and row taps act only when the type is
 * 1.
 */
package com.lenovo.masses.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.AppDataStore;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.HospitalDynamic;
import com.lenovo.masses.domain.KeshiDynamic;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HospitalDynamicAdapter;
import com.lenovo.masses.ui.adapter.KeshiDynamicAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于医院 科室动态 医生介绍
 */
@SuppressLint("HandlerLeak")
public class LX_AboutHospitalMainActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
	private ListView lvDynamic;
	private HospitalDynamicAdapter adapter;
	private KeshiDynamicAdapter Keshiadapter;
    PullToRefreshView mPullToRefreshView;
    /**
     * Read once in initViews; it fixes which list, adapter and loader this instance uses.
     */
    int activityType = 0;
    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
	private List<HospitalDynamic> listHospitalDynamics = new ArrayList<HospitalDynamic>();
	private List<KeshiDynamic> listtKeshiDynamics = new ArrayList<KeshiDynamic>();
	/**
	 * When false, a load restarts at sequence 0 and the callback clears the old rows. When true,
	 * the load asks for the next sequence and appends.
	 */
	boolean isMore = false;	
	/**
	 * One paging object serves both lists because an instance only ever loads one kind.
	 */
	private PagingState pageObject = new PagingState();
	@Override
	protected void initViews(){
		setContentView(R.layout.lx_abouthos_dynamic_activity);
		mTopBar.setVisibility(View.VISIBLE);// 显示顶部条
		mTopBar.getRightButton().setVisibility(View.VISIBLE);
		mTopBar.getRightButton().setBackgroundResource(R.drawable.setting_select);
		mBottombar.setVisibility(View.GONE);// 隐藏底部条
		activityType = this.getIntent().getIntExtra(ACTIVITY_TYPE,0);
		mPullToRefreshView = (PullToRefreshView) this.findViewById(R.id.hospitalDynamic);
        mPullToRefreshView.setOnFooterRefreshListener((PullToRefreshView.OnFooterRefreshListener)this);
        mPullToRefreshView.setOnHeaderRefreshListener((PullToRefreshView.OnHeaderRefreshListener)this);
		lvDynamic = (ListView) findViewById(R.id.dynamicList);
		this.init();
	}
	private void init(){
		if(this.activityType==0){
			mTopBar.setTitle("医院动态");
			adapter = new HospitalDynamicAdapter(listHospitalDynamics);
			lvDynamic.setAdapter(adapter);
			getHospitalDynamicData();
		}else{
			mTopBar.setTitle("医生介绍");
			Keshiadapter = new KeshiDynamicAdapter(listtKeshiDynamics);
			lvDynamic.setAdapter(Keshiadapter);
			getKeshiDynamicDate();
		}
	
	}
	@Override
	protected void initEvents(){
		lvDynamic.setOnItemClickListener(new DynamicItemClickListener());
	}

	protected void getHospitalDynamicData() {
		this.showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"getHospitalDynamicDataFinished",
				OperateCode.i_getHospitalDynamic);
		if (this.isMore) {
			pageObject
					.setSequence(pageObject.nextSequence());
		} else {
			pageObject
					.setSequence(0);
		}
		// The paging state travels through PagingStateHolder, not inside the message, so it is set
		// before the request is sent.
		PagingStateHolder.setState(pageObject);
		this.sendToBackgroud(message);
	}

	public void getHospitalDynamicDataFinished(ThreadMessage message) {
		this.hideProgressDialog();
		// Ends the footer spinner whether or not any data came back.
		mPullToRefreshView.onFooterRefreshComplete();
		List<HospitalDynamic> list = AppDataStore.getHospitalDynamics();
		if(list != null && list.size() != 0){
			if (!isMore) {
				listHospitalDynamics.clear();
			}
			this.listHospitalDynamics.addAll(list);
			adapter.notifyDataSetChanged();
		}else{
			// A null or empty result is treated as the last page, and the rows already shown are
			// left untouched.
			CommonUtils.showToast("已经是最后一页！", false);
		}
	}
	
	protected void getKeshiDynamicDate(){
		this.showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"getKeshiDynamicDataFinished",
				OperateCode.i_getKeshiDynamic);
		if (this.isMore) {
			pageObject
					.setSequence(pageObject.nextSequence());
		} else {
			pageObject
					.setSequence(0);
		}
		PagingStateHolder.setState(pageObject);
		this.sendToBackgroud(message);
	}
	public void getKeshiDynamicDataFinished(ThreadMessage message) {
		this.hideProgressDialog();
		mPullToRefreshView.onFooterRefreshComplete();
		List<KeshiDynamic> list = AppDataStore.getKeshiDynamics();
		if(list != null && list.size() != 0){
			if (!isMore) {
				listtKeshiDynamics.clear();
			}
			this.listtKeshiDynamics.addAll(list);
			Keshiadapter.notifyDataSetChanged();
		}else{
			CommonUtils.showToast("已经是最后一页了！", false);
		}
	}

	final class DynamicItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id){
			// Only type 1 reacts to taps. Type 0 ignores them, and so do values other than 0 and
			// 1, even though those show the department list.
			if(LX_AboutHospitalMainActivity.this.activityType==1){
				TextView viewTitle = (TextView) findViewById(R.id.dynamic_Text);
				KeshiDynamic keshiDynamic = listtKeshiDynamics.get(position);
				Bundle data = new Bundle();
				data.putString("Id",keshiDynamic.getDM());
				data.putString("name", keshiDynamic.getMC());
				data.putString("Name",viewTitle.getText().toString());
				// The detail screen later reads this department through
				// AppDataStore.getCurrentKeshi() to show its name.
				AppDataStore.setCurrentKeshi(keshiDynamic);
				startCOActivity(LX_AboutDoctorByKeshiActivity.class,data);
			}
		}	
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The next page is loaded through AboutHospitalRefreshRunnable after a 1000 ms delay, not
		// directly here.
		mPullToRefreshView.postDelayed(new AboutHospitalRefreshRunnable(this), 1000);		
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull does not reload anything; it only closes the header indicator.
        mPullToRefreshView.onHeaderRefreshComplete();
	}
	
}
