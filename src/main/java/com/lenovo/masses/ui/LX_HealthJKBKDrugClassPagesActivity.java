/*
 * Shows the first-level drug classes in a pull-to-refresh list that loads one page at a time, and
 * opens the second-level class screen for a tapped row. getHealthDrugClassData picks the page from
 * isMore and pageObject, stores it in PagingStateHolder and sends the request.
 * getHealthDrugClassDataFinished reads the page from DataHolder and appends it. Pulling up posts
 * DrugClassLoadTask, while pulling down only ends the header animation.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.HealthDrugClassPage;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthDrugClassPageAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;
import com.lenovo.masses.view.PullToRefreshView.OnFooterRefreshListener;
import com.lenovo.masses.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKDrugClassPagesActivity extends BaseActivity implements OnHeaderRefreshListener,OnFooterRefreshListener {
	private ListView lvHealthDrugClass;
	private List<HealthDrugClassPage> listHealthDrugClass = new ArrayList<HealthDrugClassPage>();
	private HealthDrugClassPageAdapter adapter;
	PullToRefreshView mPullToRefreshView;
	/**
	 * False makes the next request start at page 0. True asks for the page after the current
	 * sequence, unless the last page was already reached.
	 */
	boolean isMore = false;
	private PagingState pageObject = new PagingState();
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_drugclass_pages_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("药物分类");
		mBottombar.setVisibility(View.GONE);
		lvHealthDrugClass = (ListView) findViewById(R.id.drugclass_list);
		mPullToRefreshView=(PullToRefreshView) findViewById(R.id.ptrvDrug);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		init();
	}


	@Override
	protected void initEvents() {
		lvHealthDrugClass.setOnItemClickListener(new DrugClassPageItemClickListener());
	}
	
	private void init() {
		adapter = new HealthDrugClassPageAdapter(listHealthDrugClass);
		lvHealthDrugClass.setAdapter(adapter);
		getHealthDrugClassData();
	}
	
	
	final void getHealthDrugClassData(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getHealthDrugClassDataFinished",
				OperateCode.i_getHealthDrugFirstClassData);
		if (isMore) {
			// The page count is a string from the previous result. With a count of "4" and the
			// sequence at 4, nothing is sent: the spinners stop and a last-page toast shows.
			if(pageObject.getSequence()==Integer.parseInt(DataHolder.getDrugClassPageResult().getPageCount())){
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}
				
			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);
		}
		// The chosen page is stored before sending so the background request can read it.
		PagingStateHolder.setState(pageObject);
		sendToBackgroud(msg);
	}
	
	public void getHealthDrugClassDataFinished(ThreadMessage msg){
		hideProgressDialog();
		
		// The footer is stopped before the checks, so it ends on both the empty and the filled
		// path.
		mPullToRefreshView.onFooterRefreshComplete();
		List<HealthDrugClassPage> list = DataHolder.getDrugClassPageResult().getResult();
		if(list == null || list.size() == 0){
			CommonUtils.showToast("获取数据失败！", false);
			return ;
		}
		// Each page is appended and the list is never cleared here, so rows build up page after
		// page.
		listHealthDrugClass.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	final class DrugClassPageItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public final void onItemClick(AdapterView<?> adapterview, View view,
				int position, long id) {
			// The row's class id and name are passed on to the second-level class screen.
			HealthDrugClassPage healthdrugclass = listHealthDrugClass.get(position);
			Bundle b = new Bundle();
			b.putString("drugClassId", healthdrugclass.getYWID());
			b.putString("drugClassName", healthdrugclass.getFL());
			startCOActivity(LX_HealthJKBKDrugSecondClass.class, b);
		}
		
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits one second, then runs DrugClassLoadTask with this activity.
		mPullToRefreshView.postDelayed(new DrugClassLoadTask(this), 1000);
	}


	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// No reload on pull-down; this only ends the header animation.
		mPullToRefreshView.onHeaderRefreshComplete();
	}
}
