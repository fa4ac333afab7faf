/*
 * Shows one first-aid category's entries as a pull-to-refresh list and opens the detail screen for
 * a tapped entry. initViews reads the category name and id from the intent, wires the
 * pull-to-refresh view and calls init, which binds the adapter and requests the first page.
 * getHealthFirstaidClassData publishes the page state through PagingStateHolder and sends a
 * background request. The completion method then reads the page from FirstAidStore and appends it.
 * Pull-up posts a delayed load-more task, while pull-down only ends the refresh animation.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.FirstAidStore;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.HealthFirstaidClass;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.HealthFirstaidClassAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class LX_HealthJKBKFirstaidClassActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{

	/**
	 * Intent extra keys; the main category screen writes them and initViews reads them back.
	 */
	public static final String Name = "Name";
	public static final String ID = "ID";

    private String Id;
    private String depertmentName;

    private ListView lvHealthFirstaidClass;
    /**
     * Backing list shared with the adapter by reference; the completion method appends to it and
     * the click listener indexes it by row position.
     */
    private List<HealthFirstaidClass> listHealthFirstaidClass = new ArrayList<HealthFirstaidClass>();
    private HealthFirstaidClassAdapter adapter;

    PullToRefreshView mPullToRefreshView;
    /**
     * Chooses in getHealthFirstaidClassData between fetching the next page and restarting at
     * sequence 0.
     */
    boolean isMore = false;
    private PagingState pageObject = new PagingState();

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_firstaid_searchclass_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		Intent intent = getIntent();
		depertmentName = intent.getStringExtra(LX_HealthJKBKFirstaidClassActivity.Name);
		mTopBar.setTitle(depertmentName);
		Id = intent.getStringExtra(LX_HealthJKBKFirstaidClassActivity.ID);
		lvHealthFirstaidClass = (ListView)findViewById(R.id.lv_firstaid_searchclass);

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvfirstaid_searchclass);
        mPullToRefreshView.setOnFooterRefreshListener((PullToRefreshView.OnFooterRefreshListener) this);
        mPullToRefreshView.setOnHeaderRefreshListener((PullToRefreshView.OnHeaderRefreshListener)this);

		init();
	}


	final class FirstaidClassItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position maps straight into the backing list because the adapter was built on that
			// same list. The bundle keys match the detail screen's ID and Firstaid_NAME constants.
			HealthFirstaidClass fc = listHealthFirstaidClass.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("Id", fc.getJJZSID());
			bundle.putString("firstaidName", fc.getJJMC());

            startCOActivity(LX_HealthJKBKFirstaidClassDetailTextActivity.class, bundle);
		}
	}

	@Override
	protected void initEvents() {
		lvHealthFirstaidClass.setOnItemClickListener(new FirstaidClassItemClickListener());
	}

	private void init(){
		// The adapter is set up before the request is sent, since the completion method calls
		// notifyDataSetChanged on it.
		adapter = new HealthFirstaidClassAdapter(listHealthFirstaidClass);
		lvHealthFirstaidClass.setAdapter(adapter);

		getHealthFirstaidClassData();
	}

	final void getHealthFirstaidClassData(){
		showProgressDialog(R.string.ProgressDialog_string);
		// The message carries the name of the completion method below and the operation code for
		// this query.
		ThreadMessage msg = ThreadMessage.createThreadMessage("getHealthFirstaidClassDataFinished", OperateCode.i_getHealthFirstaidClassData);
		if(isMore){
            // Stops at the last page by comparing the current sequence with the stored page count,
            // parsed as an int (a non-numeric count throws NumberFormatException). For example,
            // sequence 3 with page count "3" shows the last-page toast, ends the footer spinner
            // and sends nothing.
            if(pageObject.getSequence() == Integer.parseInt(FirstAidStore.getClassPage().getPageCount())){
                hideProgressDialog();
                mPullToRefreshView.onFooterRefreshComplete();
                CommonUtils.showToast("已经是最后一页！",false);
                return;
            }
			// The value from nextSequence is written back so the holder sees the advanced page.
			int currentPage = pageObject.nextSequence();
			pageObject.setSequence(currentPage);
		}else{
			// A fresh load starts from sequence 0.
			pageObject.setSequence(0);
		}
		msg.setStringData1(Id);
        // The page state goes out through a static holder, not the message, so it must be set
        // before the send.
        PagingStateHolder.setPagingState(pageObject);
		this.sendToBackgroud(msg);
	}

	public void getHealthFirstaidClassDataFinished(ThreadMessage msg){
		hideProgressDialog();
		mPullToRefreshView.onFooterRefreshComplete();
		// Reads the page from the shared store rather than from msg; the search screen reads the
		// same slot.
		List<HealthFirstaidClass> lis = FirstAidStore.getClassPage().getResult();
		// A missing or empty page leaves the list untouched and shows the failure toast.
		if(lis == null || lis.size() == 0){
			CommonUtils.showToast("获取数据失败！",false);
			return;
		}
		// Appends without clearing, so each loaded page adds below the earlier ones.
		listHealthFirstaidClass.addAll(lis);
		adapter.notifyDataSetChanged();
	}

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down has no reload; it only closes the header animation.
        mPullToRefreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Load-more work runs after a one-second delay through FirstaidClassLoadMore, posted on
        // the view.
        mPullToRefreshView.postDelayed(new FirstaidClassLoadMore(LX_HealthJKBKFirstaidClassActivity.this), 1000);
    }

}
