/*
 * Lists the lab tests for one check item in pages, with pull-up to load more. initViews reads the
 * item id and title from the intent and wires the pull-to-refresh view before init binds the
 * adapter and asks for the first page. getHealthReportCheckTestData picks the page number in
 * pageObject, publishes it through PagingStateHolder and sends the id in the message. The reply
 * page is read back from DataHolder and its rows appended to listHealthReportCheckTest. A footer
 * pull posts a ReportCheckTestLoadMore runnable one second later; clicking a row opens the detail
 * screen for that test.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.HealthReportCheckTest;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthReportCheckTestAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKReportCheckTestActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private HealthReportCheckTestAdapter adapter;
	private List<HealthReportCheckTest> listHealthReportCheckTest = new ArrayList<HealthReportCheckTest>();

	private String depertmentName;
	private ListView lvHealthReportCheckTest;
	private String Id;

	public static final String ID = "ID";

	public static final String Name = "Name";

	PullToRefreshView mPullToRefreshView;

	/**
	 * Chooses in getHealthReportCheckTestData whether to restart at page 0 or move to the next
	 * page; it is package-visible, so helpers such as the load-more runnable can set it.
	 */
	boolean isMore = false;

	/**
	 * Paging cursor for this screen; the same object is handed to PagingStateHolder before each
	 * request.
	 */
	private PagingState pageObject = new PagingState();

	@Override
	protected void initViews() {

		setContentView(R.layout.lx_health_jkbk_reprot_check_test_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		// 获得传递参数
		Intent intent = getIntent();
		depertmentName = intent.getStringExtra(Name);
		mTopBar.setTitle(depertmentName);
		Id = intent.getStringExtra(ID);
		lvHealthReportCheckTest = (ListView) findViewById(R.id.lv_reprot_checktest);

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvDisease);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		init();
	}

	@Override
	protected void initEvents() {
		lvHealthReportCheckTest.setOnItemClickListener(new ReportCheckTestItemClickListener());
	}

	private void init() {
		adapter = new HealthReportCheckTestAdapter(listHealthReportCheckTest);
		lvHealthReportCheckTest.setAdapter(adapter);
		// 获取核验单检查数据
		getHealthReportCheckTestData();
	}

	final void getHealthReportCheckTestData() {
		showProgressDialog(R.string.ProgressDialog_string);
		final ThreadMessage msg = ThreadMessage.createThreadMessage("getHealthReportCheckTestDataFinished",
				OperateCode.i_getHealthReportCheckTest);
		if (isMore) {

			// Stops when the current sequence equals the page count reported with the last loaded
			// page, e.g. sequence 3 with page count "3". The progress dialog and footer spinner
			// are closed here since no reply will come. getPageCount is parsed as an int, so it
			// must hold digits.
			if (pageObject.getSequence() == Integer.parseInt(DataHolder.getReportCheckTestPage().getPageCount())) {
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}

			// nextSequence gives the following page number and setSequence stores it, so the
			// counter advances only when a request is actually sent.
			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);

		}

		// 设置分页的传输
		msg.setStringData1(Id);

		// The page choice reaches the background request through this holder, not through msg, so
		// it must be set before sendToBackgroud.
		PagingStateHolder.setPageObject(pageObject);

		sendToBackgroud(msg);

	}

	public void getHealthReportCheckTestDataFinished(ThreadMessage msg) {

		hideProgressDialog();
		// The footer spinner is closed on both outcomes; the header indicator is only closed on
		// success.
		mPullToRefreshView.onFooterRefreshComplete();

		List<HealthReportCheckTest> result = DataHolder.getReportCheckTestPage().getResult();

		if (result == null || result.size() == 0) {

			CommonUtils.showToast("获取数据失败！", false);

		}

		else {
			mPullToRefreshView.onHeaderRefreshComplete();

			// Rows are appended and never cleared here, so each page extends the list.
			listHealthReportCheckTest.addAll(result);
			adapter.notifyDataSetChanged();

		}
	}

	final class ReportCheckTestItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			HealthReportCheckTest ReportCheckTestModel = listHealthReportCheckTest.get(position);

			Bundle bundle = new Bundle();
			// These keys match LX_HealthJKBKReportDetailActivity.ID and REPORT_NAME.
			bundle.putString("Id", ReportCheckTestModel.getHYDXQID());
			bundle.putString("reportName", ReportCheckTestModel.getHYDMC());
			startCOActivity(LX_HealthJKBKReportDetailActivity.class, bundle);

		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull reloads nothing; it only dismisses the refresh indicator.
		mPullToRefreshView.onHeaderRefreshComplete();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		ReportCheckTestLoadMore loadMore = new ReportCheckTestLoadMore(LX_HealthJKBKReportCheckTestActivity.this);

		// The load-more work runs on the UI thread after a one-second delay, through the view's
		// handler.
		mPullToRefreshView.postDelayed(loadMore, 1000);
	}
}
