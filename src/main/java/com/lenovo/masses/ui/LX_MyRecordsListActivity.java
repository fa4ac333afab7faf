/*
 * Lists the logged-in patient's medical records page by page inside a pull-to-refresh view.
 * geMyDedicalRecordsDate either restarts at sequence 0 behind a progress dialog or, when isMore is
 * set, moves the shared PagingState to the next sequence. It then publishes that state through
 * PagingStateHolder and sends the background request. geMyDedicalRecordsDateFinished reads the
 * resulting page from MedicalRecordsCache and appends it. Tapping a row opens
 * LX_MyRecordsDetailActivity with the record in a bundle, and onResume closes the screen when no
 * patient is stored.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.data.MedicalRecordsCache;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.MyRecords;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.MyRecordsAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;
import com.lenovo.masses.view.PullToRefreshView.OnFooterRefreshListener;
import com.lenovo.masses.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的诊疗记录列表
 */
public class LX_MyRecordsListActivity extends BaseActivity implements OnFooterRefreshListener, OnHeaderRefreshListener{

	
	private ListView lvMyMedicalRecords;

	/** 我的诊疗记录列表 */
	private List<MyRecords> listmyMedicalRecords = new ArrayList<MyRecords>();

	private MyRecordsAdapter adapter;
	PullToRefreshView mPullToRefreshView;
	/**
	 * Chooses between a fresh load from sequence 0 and fetching the next page in
	 * geMyDedicalRecordsDate.
	 */
	boolean isMore = false;

	private PagingState pageObject = new PagingState();

	@Override
	protected void initViews() {
		setContentView(R.layout.my_records_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		
		mTopBar.setTitle("我的诊疗记录");
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvDisease);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		lvMyMedicalRecords = (ListView) findViewById(R.id.myMedicalRecordsListview);
		
		init();
	}

	@Override
	protected void initEvents() {
		
		lvMyMedicalRecords.setOnItemClickListener(new OnRecordItemClickListener());
		mTopBar.getLeftButton().setOnClickListener(new MyRecordsListDialogClickListener(this));
		mTopBar.getRightButton().setOnClickListener(new MyRecordsRefreshDialogClickListener(this));
		
	}

	/**
	 * 首次进入页面是要初始化的参数
	 */
	private void init() {
		adapter = new MyRecordsAdapter(listmyMedicalRecords);
		lvMyMedicalRecords.setAdapter(adapter);
		geMyDedicalRecordsDate();
	}

	/**
	 * 获得诊疗记录数据
	 */
	final void geMyDedicalRecordsDate() {
		ThreadMessage message=ThreadMessage.createThreadMessage("geMyDedicalRecordsDateFinished", OperateCode.i_getMyMedicalRecords);	
		// The patient number is read straight from the stored patient, so a patient must be
		// present before this runs.
		message.setStringData1(HospitalDataStore.getPatient().getBRBH());	
		if (isMore) {
			// A next page is requested only while the current sequence differs from the page count
			// of the last cached result. For example, with sequence 3 and page count "3", the
			// footer spinner stops and the last-page toast shows. A page count that is not numeric
			// makes parseInt throw NumberFormatException.
			if (pageObject.getSequence() == Integer.parseInt(MedicalRecordsCache.getRecords().getPageCount())) {
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return ;
			}else{
				pageObject.setSequence(pageObject.nextSequence());
			}
		} else {
			// The progress dialog is shown only for a fresh load; paging relies on the footer
			// spinner instead.
			showProgressDialog(R.string.ProgressDialog_string);
			pageObject.setSequence(0);
		}
		// The paging state goes into the shared holder before sending, so the page to fetch is
		// carried outside the message.
		PagingStateHolder.setState(pageObject);
		sendToBackgroud(message);
	}
	/**
	 * 耗时操作完成后回调的方法
	 */
	public void geMyDedicalRecordsDateFinished(ThreadMessage message) {
		hideProgressDialog();
		// The footer spinner is stopped after every result, including a fresh load where it was
		// never started.
		mPullToRefreshView.onFooterRefreshComplete();
		List<MyRecords> myRecordsList= MedicalRecordsCache.getRecords().getResult();
		if( myRecordsList== null|| myRecordsList.size() ==0 ) {
			CommonUtils.showToast("未找到相关诊疗记录！", false);				
		} else {
			mPullToRefreshView.setVisibility(View.VISIBLE);
			// Each page is appended after the rows already shown; this method never clears the
			// list.
			listmyMedicalRecords.addAll(myRecordsList);
			adapter.notifyDataSetChanged();
		}
	}

	
	/**
	 * 每条记录的监听
	 * 
	 */
	final class OnRecordItemClickListener implements OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes the same list the adapter displays, so the clicked row and the
			// record always match.
			MyRecords myMedicalRecordsModel = listmyMedicalRecords.get(position);
			Bundle bundle = new Bundle();
			bundle.putSerializable("myRecordsModel", myMedicalRecordsModel);
			startCOActivity(LX_MyRecordsDetailActivity.class, bundle);
		}
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		// Loading of the next page is handed to RefreshRecordsRunnable after a delay of 1000 ms.
		mPullToRefreshView.postDelayed(new RefreshRecordsRunnable(this), 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// Pulling down only ends the header animation; no data is reloaded.
		mPullToRefreshView.onHeaderRefreshComplete();
	}
	
	/**
	 * 未登录时关闭页面
	 */
	final void myFinish() {
		// Without a stored patient the screen cannot request records, so it closes itself each
		// time it resumes.
		if (HospitalDataStore.getPatient() == null) {
			finish();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		myFinish();
	}
}
