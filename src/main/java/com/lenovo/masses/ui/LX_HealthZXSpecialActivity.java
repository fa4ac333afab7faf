/*
 * Lists the columns of one health news category and opens an article screen for the tapped row.
 * The category Id from the Intent goes into a background request together with a PagingState
 * published through PagingStateHolder. The callback reads the page from DoctorListStore, merges it
 * into listHealthSpecial, which the adapter displays, and ends the pull-to-refresh animations. The
 * isMore flag decides both the requested sequence and whether the callback appends or replaces, so
 * it must not change between a request and its callback.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DoctorListStore;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.HealthSpecial;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthSpecialTitleAdapter;
import com.lenovo.masses.view.PullToRefreshView;
import com.lenovo.masses.view.PullToRefreshView.OnFooterRefreshListener;
import com.lenovo.masses.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthZXSpecialActivity extends BaseActivity implements
OnHeaderRefreshListener , OnFooterRefreshListener {
	public static final String NAME = "Name";
	public static final String ID = "Id";
	public static String Id;

	private String depertmentName;
	boolean isMore = false;
	PullToRefreshView mPullToRefreshView;
	private ListView lvHealthSpecial;

	private HealthSpecialTitleAdapter adapter;
	/**
	 * The adapter is built on this same list object, so it is only changed in place with clear and
	 * addAll, each change followed by notifyDataSetChanged.
	 */
	private List<HealthSpecial> listHealthSpecial = new ArrayList<HealthSpecial>();
	private PagingState pageObject = new PagingState();

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_healthclass_healthspecial_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		final Intent intent = getIntent();
		depertmentName = intent.getStringExtra(NAME);
		mTopBar.setTitle(depertmentName);

		lvHealthSpecial = (ListView) findViewById(R.id.healthspecial_list);
		Id = intent.getStringExtra(ID);

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvHealthspecial);
		adapter = new HealthSpecialTitleAdapter(listHealthSpecial);
		lvHealthSpecial.setAdapter(adapter);
		mPullToRefreshView.setOnFooterRefreshListener((OnFooterRefreshListener) this);
		mPullToRefreshView.setOnHeaderRefreshListener((OnHeaderRefreshListener) this);

		getHealthSpecialData();
	}

	@Override
	protected void initEvents() {
		lvHealthSpecial.setOnItemClickListener(new SpecialItemClickListener());
	}
	/**
	 * 获取健康资讯专栏列表
	 */
	final void getHealthSpecialData() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getHealthSpecialDataFinished" , OperateCode.i_getHealthSpecialData);
		// A load-more asks for the sequence after the current one; any other load starts again at
		// sequence 0.
		if (isMore) {
			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);
		}
		msg.setStringData1(Id);
		// The paging state reaches the background work through PagingStateHolder rather than the
		// message, so it must be set before sendToBackgroud.
		PagingStateHolder.setState(pageObject);
		sendToBackgroud(msg);
	}

	public void getHealthSpecialDataFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<HealthSpecial> list = DoctorListStore.getHealthSpecialList();
		// A load-more appends the next page; any other load replaces the list.
		if (!isMore) {
			listHealthSpecial.clear();
		}
		// A null page is skipped, so a failed first load leaves an empty list rather than
		// throwing.
		if (list != null) {
			listHealthSpecial.addAll(list);
		}
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		adapter.notifyDataSetChanged();
	}

	final class SpecialItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long rowid) {
			// The title passed on comes from the row's view, while the Id comes from
			// listHealthSpecial at the same position, so both depend on the adapter's rows
			// following the list's order.
			TextView name = (TextView) view.findViewById(R.id.healthspecial_Title);
			Bundle bundle = new Bundle();
			bundle.putString(NAME, name.getText()
					.toString());
			bundle.putString(ID, listHealthSpecial.get(position).getID());
			startCOActivity(LX_HealthZXNewsActivity.class, bundle);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loading more is deferred by 1000 ms through a SpecialLoadMore that receives this
		// activity.
		mPullToRefreshView.postDelayed(new SpecialLoadMore(this), 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull only stops its animation; it requests no data.
		mPullToRefreshView.onHeaderRefreshComplete();
	}

}
