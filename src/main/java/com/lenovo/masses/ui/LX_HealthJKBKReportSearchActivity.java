/*
 * Searches lab tests by a text condition and lists the matches in pages. initViews fills the
 * search box from the "condition" extra, binds the adapter to listReport and runs the first query.
 * getReportByConditionData sends the trimmed box text and sets the page through PagingStateHolder,
 * and getReportByConditionDataFinished reads the page from DataHolder. A fresh search replaces the
 * list, a load-more appends to it, and the pull-up footer triggers ReportSearchLoadMore after one
 * second. Clicking a result opens the detail screen for that test.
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
import com.lenovo.masses.domain.HealthReportCheckTest;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthReportCheckTestAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKReportSearchActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private HealthReportCheckTestAdapter adapter;
	private List<HealthReportCheckTest> listReport = new ArrayList<HealthReportCheckTest>();

	/**
	 * Kept as a field, but only read in initViews for the condition extra.
	 */
	private Intent intent = null;

	private ListView lvReport;

	private Button ibSearch;
	EditText etSearch;

	/**
	 * Same value as LX_HealthJKBKReportDetailActivity.ID, so the detail screen finds the id under
	 * it.
	 */
	public static final String ID = "Id";

	public static final String CONDITION = "condition";

	PullToRefreshView mPullToRefreshView;

	/**
	 * false restarts paging at 0 and replaces results; true moves to the next page and appends. It
	 * is package-visible, so the helper classes that receive this activity can change it.
	 */
	boolean isMore = false;

	private PagingState pageObject = new PagingState();

	@Override
	protected void initViews() {

		setContentView(R.layout.lx_health_jkbk_report_search_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		mTopBar.setTitle("化验单查询");

		intent = getIntent();

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvDisease);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		lvReport = (ListView) findViewById(R.id.lv_report_search);
		etSearch = (EditText) findViewById(R.id.search_et);
		ibSearch = (Button) findViewById(R.id.search_btn);

		// The query below is built from the box text, so the condition passed in is what the first
		// search uses.
		etSearch.setText(intent.getStringExtra(CONDITION));

		adapter = new HealthReportCheckTestAdapter(listReport);
		lvReport.setAdapter(adapter);

		getReportByConditionData();

	}

	@Override
	protected void initEvents() {

		lvReport.setOnItemClickListener(new ReportSearchItemClickListener());
		ibSearch.setOnClickListener(new ReportSearchClickListener(this));
		etSearch.setOnEditorActionListener(new ReportSearchEditorActionListener(this));
	}

	final void getReportByConditionData() {

		showProgressDialog(R.string.ProgressDialog_string);

		final ThreadMessage msg = ThreadMessage.createThreadMessage("getReportByConditionDataFinished",
				OperateCode.i_getReportdByCondition);

		// The trimmed text is read on every call, so a load-more uses whatever is in the box now,
		// even if it was edited after the first page.
		msg.setStringData1(etSearch.getText().toString().trim());

		if (isMore) {

			// Last-page check: a sequence equal to the parsed page count of the last reply stops
			// the request, e.g. sequence 2 with page count "2". The dialog and footer spinner are
			// closed here because no reply will arrive.
			if (pageObject.getSequence() == Integer.parseInt(DataHolder.getReportCheckTestPage().getPageCount())) {
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}

			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);

		}

		// The background request takes its page from this holder, so it must be set before
		// sending.
		PagingStateHolder.setPageObject(pageObject);

		sendToBackgroud(msg);

	}

	public void getReportByConditionDataFinished(ThreadMessage msg) {

		hideProgressDialog();
		List<HealthReportCheckTest> result = DataHolder.getReportCheckTestPage().getResult();

		// Closed whatever the outcome. An empty result shows a no-records message rather than an
		// error and leaves the old list intact.
		mPullToRefreshView.onFooterRefreshComplete();
		if (result == null || result.size() == 0) {
			CommonUtils.showToast("未找到相关记录！", false);

		} else {

			// Only a new search clears earlier results; a further page is added after them.
			if (!isMore) {
				listReport.clear();
			}

			listReport.addAll(result);
			adapter.notifyDataSetChanged();
		}

	}

	final class ReportSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			HealthReportCheckTest item = listReport.get(position);
			Bundle bundle = new Bundle();
			// The extras use the detail screen's key values "reportName" and "Id".
			bundle.putString("reportName", item.getHYDMC());
			bundle.putString(ID, item.getHYDXQID());

			startCOActivity(LX_HealthJKBKReportDetailActivity.class, bundle);

		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		ReportSearchLoadMore loadMore = new ReportSearchLoadMore(LX_HealthJKBKReportSearchActivity.this);

		// Delays the load-more runnable by 1000 ms on the UI thread.
		mPullToRefreshView.postDelayed(loadMore, 1000);

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A pull-down does not re-run the search; it only hides the indicator.
		mPullToRefreshView.onHeaderRefreshComplete();
	}

}
