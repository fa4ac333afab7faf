/*
 * Shows drug search results for a query. The CONDITION extra pre-fills the search box, and
 * getDrugByConditionData sends the box's current text, trimmed, after storing its PagingState in
 * PagingStateHolder. getDrugByConditionDataFinished ends the footer animation. When rows arrive,
 * it replaces the list on a fresh search (isMore false) or appends to it when loading more. A
 * footer pull schedules DrugSearchLoadMore after a delay. The search button is handled by
 * DrugSearchClickListener and editor actions by DrugSearchEditorActionListener. Tapping a row
 * opens LX_HealthJKBKDrugDetailActivity.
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
import com.lenovo.masses.domain.HealthDrug;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthDrugAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 药物查询结果列表
 */
public class LX_HealthJKBKDrugSearchListActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	// ***********************************************************
	// ********************** field ******************************
	// ***********************************************************
	public static final String CONDITION = "condition";
	// 分页控件
	PullToRefreshView mPullToRefreshView;

	// 查询结果的ListView
	private ListView lvDrug;

	// 适配器
	private HealthDrugAdapter adapter;

	// 适配数据
	private List<HealthDrug> listDrugSearch = new ArrayList<HealthDrug>();

	// 分页用的变量
	boolean isMore = false;
	/**
	 * Page cursor. A fresh search resets it to 0, and a load-more advances it with nextSequence().
	 */
	private PagingState pageObject = new PagingState();

	private Button ibSearch;
	EditText etSearch;
	// 用于获取通信前台送过来的数据
	private Intent intent = null;

	// ***********************************************************
	// ******************* Override method ***********************
	// ***********************************************************

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_drug_search_activity);
		// 头部栏
		mTopBar.setVisibility(View.VISIBLE);
		// 脚部栏
		mBottombar.setVisibility(View.GONE);

		mTopBar.setTitle("药物查询");
		// Kept only to read the CONDITION extra below.
		intent = getIntent();

		// 下拉刷新
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvDrug);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// 内容部分
		lvDrug = (ListView) findViewById(R.id.lv_drug);
		// 初始化
		etSearch = (EditText) findViewById(R.id.search_et);
		ibSearch = (Button) findViewById(R.id.search_btn);

		// The box must be filled before the first request, because the query is read from the box,
		// not from the extra.
		etSearch.setText(intent.getStringExtra(CONDITION));
		// 适配器
		adapter = new HealthDrugAdapter(listDrugSearch);
		// The adapter is attached before the first request, so the callback's notifyDataSetChanged
		// has something to refresh.
		lvDrug.setAdapter(adapter);
		// 取数据
		getDrugByConditionData();

	}

	@Override
	protected void initEvents() {
		lvDrug.setOnItemClickListener(new DrugSearchItemClickListener());
		// 绑按钮
		ibSearch.setOnClickListener(new DrugSearchClickListener(this));
		// The button and the editor action each receive this activity as their argument.
		etSearch.setOnEditorActionListener(new DrugSearchEditorActionListener(this));
	}

	/**
	 * 按条件查询药物
	 * 
	 */
	final void getDrugByConditionData() {
		showProgressDialog(R.string.ProgressDialog_string);
		// 向线程传递消息
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"getDrugByConditionDataFinished",
				OperateCode.i_getDrugByCondition);
		// The query is whatever the box holds now, trimmed; an empty box sends an empty string.
		message.setStringData1(etSearch.getText().toString().trim());

		if (isMore) {
			// Loading stops when the current sequence equals the parsed page count of the previous
			// result. For example, sequence 2 with page count "2" toasts "last page" and sends
			// nothing. DataHolder must already hold a result page for this check.
			if (pageObject.getSequence() == Integer.parseInt(DataHolder
					.getResultPage().getPageCount())) {
				// No callback follows this return, so the dialog and footer animation are closed
				// here.
				hideProgressDialog();
				mPullToRefreshView.finishLoadMore();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}
			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);
		}
		// The state is stored before sendToBackgroud, so it is in place when the request goes out.
		PagingStateHolder.setState(pageObject);
		sendToBackgroud(message);
	}

	/**
	 * Its name matches the string given to createThreadMessage above.
	 */
	public void getDrugByConditionDataFinished(ThreadMessage message) {
		hideProgressDialog();
		// 取数据
		List<HealthDrug> list = DataHolder.getResultPage().getResult();

		// Runs on every result, so a footer pull ends even when no rows come back.
		mPullToRefreshView.finishLoadMore();
		// 绑定数据
		if (null == list || list.size() == 0) {
			// With no rows, the previous results stay on screen.
			CommonUtils.showToast("未找到相关药物！", false);
		} else {

			// A fresh search clears the old rows; a load-more keeps them. For example, 10 rows
			// shown plus 10 new ones gives 20.
			if (!isMore) {
				listDrugSearch.clear();
			}
			listDrugSearch.addAll(list);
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
	final class DrugSearchItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, final View view,
				int position, long id) {

			// The model is taken by position from listDrugSearch, the list the adapter shows.
			HealthDrug drugQueryModel = listDrugSearch.get(position);

			Bundle bundle = new Bundle();
			bundle.putString("drugName", drugQueryModel.getYM());
			bundle.putString("drugID", drugQueryModel.getYWID());
			startCOActivity(LX_HealthJKBKDrugDetailActivity.class, bundle);
		}
	}

	/**
	 * 下拉刷新并更新视图
	 * 
	 */

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The next-page load is deferred by 1000 ms: DrugSearchLoadMore is posted on the refresh
		// view.
		mPullToRefreshView.postDelayed(new DrugSearchLoadMore(this), 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull does not run a new search; it only ends the refresh indicator.
		mPullToRefreshView.finishRefresh();
	}
}
