/*
 * Runs a disease search on the text in the search box and shows the matches in a paged
 * pull-to-refresh list. The first query comes from the CONDITION extra when the screen opens.
 * getDiseaseByConditionData stores the page to fetch in PagingStateHolder and sends the request to
 * the background. getDiseaseByConditionDataFinished then reads the answer from DataHolder and
 * fills the list that the adapter shows. The isMore flag chooses between a fresh search from page
 * 0 and the next page, and tapping a row opens that disease's detail screen.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.Disease;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.DiseaseBodyPartAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;
import com.lenovo.masses.view.PullToRefreshView.OnFooterRefreshListener;
import com.lenovo.masses.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKDiseaseSearchListActivity extends BaseActivity implements OnHeaderRefreshListener,OnFooterRefreshListener{
	/**
	 * Intent extra key. Its string goes into the search box and is searched at once when the
	 * screen opens.
	 */
	public static final String CONDITION = "condition";
	private ListView lvDisease;
	private Button ibSearch;
	EditText etSearch;
	/**
	 * The adapter's backing list. Rows are only added or cleared and then notifyDataSetChanged is
	 * called, so click positions index this same list.
	 */
	private List<Disease> listDiseaseSearch = new ArrayList<Disease>();
	
	private DiseaseBodyPartAdapter adapter;
	
	private Intent intent = null;
	PullToRefreshView mPullToRefreshView;
	/**
	 * False means the next request is a fresh search at page 0 that replaces the rows. True means
	 * it asks for the page after pageObject's current sequence and keeps the rows already shown.
	 */
	boolean isMore = false;
	private PagingState pageObject = new PagingState();
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_disease_search_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("疾病搜索");
		intent = getIntent();
		mPullToRefreshView=(PullToRefreshView) findViewById(R.id.ptrvDisease);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		lvDisease = (ListView) findViewById(R.id.lv_disease);
		etSearch = (EditText) findViewById(R.id.search_et);
		ibSearch = (Button) findViewById(R.id.search_btn);
		// The box is filled before the first request because the request reads its query from
		// etSearch, not from the intent.
		etSearch.setText(intent.getStringExtra(CONDITION));
		adapter = new DiseaseBodyPartAdapter(listDiseaseSearch);
		lvDisease.setAdapter(adapter);
		getDiseaseByConditionData();
	}
	

	@Override
	protected void initEvents() {
		lvDisease.setOnItemClickListener(new DiseaseItemClickListener());
		ibSearch.setOnClickListener(new DiseaseSearchClick(this));
		etSearch.setOnEditorActionListener(new DiseaseSearchAction(this));
	}
	
	
	final void getDiseaseByConditionData(){
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument matches the name of the public getDiseaseByConditionDataFinished
		// method below, so the two must be renamed together.
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDiseaseByConditionDataFinished",
				OperateCode.i_getDiseaseByCondition);
		// The query is trimmed, so spaces around the typed text do not change it.
		msg.setStringData1(etSearch.getText().toString().trim());
		if (isMore) {
			// The page count is the previous result's string from DataHolder. For example, with a
			// page count of "3" and the sequence already at 3, no request is sent; the footer
			// spinner stops and a last-page toast shows.
			if(pageObject.getSequence()==Integer.parseInt(DataHolder.getDiseaseSearchResult().getPageCount())){
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}
				
			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);
		}
		// The paging state is stored before sending so the background request can read which page
		// to fetch.
		PagingStateHolder.setState(pageObject);
		sendToBackgroud(msg);
	}
	
	public void getDiseaseByConditionDataFinished(ThreadMessage msg){
		hideProgressDialog();
		List<Disease> list = DataHolder.getDiseaseSearchResult().getResult();
		mPullToRefreshView.onFooterRefreshComplete();
		// A new search clears the old rows, also when it finds nothing; an empty next page keeps
		// them.
		if (!isMore) {
			listDiseaseSearch.clear();
		}
		// A null or empty result ends here. For a fresh search the rows were already cleared, so
		// notifying the adapter shows an empty list; for a further page the earlier rows stay.
		if(list == null || list.size() == 0){
			CommonUtils.showToast("未找到相关疾病！", false);
			mPullToRefreshView.onFooterRefreshComplete();
			adapter.notifyDataSetChanged();
			return ;
		}
		// The header spinner is stopped only on this path, when rows were found.
		mPullToRefreshView.onHeaderRefreshComplete();
		
		listDiseaseSearch.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits one second, then runs DiseaseSearchLoadTask with this activity.
		mPullToRefreshView.postDelayed(new DiseaseSearchLoadTask(this), 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pulling down does not reload anything; it only ends the header animation.
		mPullToRefreshView.onHeaderRefreshComplete();
	}
	
	final class DiseaseItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public final void onItemClick(AdapterView<?> adapterview, View view,
				int position, long id) {
			// The disease's name and id go in the bundle for the detail screen.
			Disease disease = listDiseaseSearch.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("diseaseName", disease.getJBMC());
			bundle.putString("diseaseID", disease.getJBID());
			startCOActivity(LX_IntelligentDiagnosisDiseaseDetailActivity.class, bundle);
		}
		
	}

}
