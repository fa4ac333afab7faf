/*
 * Shows drug-instruction entries in a pull-to-refresh list that loads one page at a time, and
 * opens the detail screen for a tapped entry. getHealthDrugInstrctionData picks the page from
 * isMore and pageObject, stores it in PagingStateHolder and sends the request.
 * getHealthDrugInstrctionDataFinished reads the page from DataHolder and appends it. Pulling up
 * posts DrugInstructionLoadTask, while pulling down only ends the header animation.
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
import com.lenovo.masses.domain.HealthDrugInstrction;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthDrugInstructionAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;
import com.lenovo.masses.view.PullToRefreshView.OnFooterRefreshListener;
import com.lenovo.masses.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKDrugInstrctionActivity extends BaseActivity implements OnHeaderRefreshListener,OnFooterRefreshListener {
	private ListView lvHealthDrugInstrction;
	/**
	 * The adapter's backing list. Click positions index it, and pages are only appended to it.
	 */
	private List<HealthDrugInstrction> listHealthDrugInstrction = new ArrayList<HealthDrugInstrction>();
	private HealthDrugInstructionAdapter adapter;
	PullToRefreshView mPullToRefreshView;
	/**
	 * False makes the next request start at page 0. True asks for the next page unless the last
	 * page was already reached.
	 */
	boolean isMore = false;
	private PagingState pageObject = new PagingState();
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_drug_instruction_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("药物须知");
		mBottombar.setVisibility(View.GONE);
		lvHealthDrugInstrction = (ListView) findViewById(R.id.lv_drug_instrction);
		mPullToRefreshView=(PullToRefreshView) findViewById(R.id.ptrvDrugInstrction);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		init();
	}


	@Override
	protected void initEvents() {
		lvHealthDrugInstrction.setOnItemClickListener(new DrugInstrctionItemClickListener());
	}
	
	private void init() {
		adapter = new HealthDrugInstructionAdapter(listHealthDrugInstrction);
		lvHealthDrugInstrction.setAdapter(adapter);
		getHealthDrugInstrctionData();
	}
	
	
	final void getHealthDrugInstrctionData(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getHealthDrugInstrctionDataFinished",
				OperateCode.i_getHealthDrugInstrction);
		if (isMore) {
			// The previous result's page count is parsed as an integer. If it is "2" and the
			// sequence is already 2, no request is sent and a last-page toast shows.
			if(pageObject.getSequence()==Integer.parseInt(DataHolder.getDrugInstructionResult().getPageCount())){
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}
				
			// The sequence moves on to nextSequence only after the last-page check passes.
			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);
		}
		// The page is stored before sending so the background request can read it.
		PagingStateHolder.setState(pageObject);
		sendToBackgroud(msg);
	}
	
	public void getHealthDrugInstrctionDataFinished(ThreadMessage msg){
		hideProgressDialog();
		
		// The footer is stopped first, so it ends on both the empty and the filled path.
		mPullToRefreshView.onFooterRefreshComplete();
		List<HealthDrugInstrction> list = DataHolder.getDrugInstructionResult().getResult();
		// A null or empty page shows a failure toast and keeps the rows already shown.
		if(list == null || list.size() == 0){
			CommonUtils.showToast("获取数据失败！", false);
			return ;
		}
		listHealthDrugInstrction.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	final class DrugInstrctionItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public final void onItemClick(AdapterView<?> adapterview, View view,
				int position, long id) {
			HealthDrugInstrction healthdrugclass = listHealthDrugInstrction.get(position);
			Bundle b = new Bundle();
			// The entry's id and title go in the bundle for the instruction detail screen.
			b.putString("drugInstrctionId", healthdrugclass.getYYXZID());
			b.putString("drugInstrctionName", healthdrugclass.getBT());
			startCOActivity(LX_HealthJKBKDrugInstrctionDetailActivity.class, b);
		}
		
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Waits one second, then runs DrugInstructionLoadTask with this activity.
		mPullToRefreshView.postDelayed(new DrugInstructionLoadTask(this), 1000);
	}


	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down does not fetch data again; it only ends the header animation.
		mPullToRefreshView.onHeaderRefreshComplete();
	}
}
