/*
 * Runs a keyword search over first-aid entries and shows the paged results in a pull-to-refresh
 * list. initViews fills the search box from the "condition" extra and starts a search right away.
 * getFirstaidByConditionData sends the trimmed box text with the current page state, and the
 * completion method reads the page from FirstAidStore. The isMore flag decides between starting
 * over at sequence 0 with a cleared list and appending the next page. Tapping a result opens the
 * same detail screen as the category list.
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

public class LX_HealthJKBKFirstaidSarchActivity extends BaseActivity  implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {

    private ListView lvFirstaid;
    private List<HealthFirstaidClass> listFirstaid = new ArrayList<HealthFirstaidClass>();
    private HealthFirstaidClassAdapter adapter;
    /**
     * Kept from initViews, where only its "condition" extra is read.
     */
    private Intent intent = null;
    EditText etSearch;
    private Button ibSearch;
    public static final String CONDITION = "condition";

    PullToRefreshView mPullToRefreshView;
    boolean isMore = false;
    private PagingState pageObject = new PagingState();

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_firstaid_search_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
        mTopBar.setTitle("急救查询");
        intent = getIntent();
        lvFirstaid = (ListView) findViewById(R.id.lv_fistaid_search);
        etSearch = (EditText)findViewById(R.id.search_et);
        ibSearch = (Button) findViewById(R.id.search_btn);
        // An absent extra gives setText a null, which leaves the box empty.
        etSearch.setText(intent.getStringExtra(CONDITION));
        adapter = new HealthFirstaidClassAdapter(listFirstaid);
        lvFirstaid.setAdapter(adapter);

        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvfistaid_search);
        mPullToRefreshView.setOnHeaderRefreshListener((PullToRefreshView.OnHeaderRefreshListener)this);
        mPullToRefreshView.setOnFooterRefreshListener((PullToRefreshView.OnFooterRefreshListener)this);

        // The first search uses whatever the box now holds, so an empty keyword is sent when no
        // condition was given.
        getFirstaidByConditionData();
	}

	final class FirstaidSearchItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position indexes the list the adapter was built on; the bundle keys match the detail
			// screen's ID and Firstaid_NAME constants.
			HealthFirstaidClass fc = listFirstaid.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("Id", fc.getJJZSID());
			bundle.putString("firstaidName", fc.getJJMC());

            startCOActivity(LX_HealthJKBKFirstaidClassDetailTextActivity.class, bundle);
		}
	}

	@Override
	protected void initEvents() {
		lvFirstaid.setOnItemClickListener(new FirstaidSearchItemClickListener());
        ibSearch.setOnClickListener(new FirstaidSearchClickListener(
                LX_HealthJKBKFirstaidSarchActivity.this));
        etSearch.setOnEditorActionListener(new FirstaidSearchEditorActionListener(
                LX_HealthJKBKFirstaidSarchActivity.this));
	}

    final void getFirstaidByConditionData() {
        // 获取搜索框的输入关键字
        showProgressDialog(R.string.ProgressDialog_string);
        ThreadMessage msg = ThreadMessage.createThreadMessage("getFirstaidByConditionDataFinished", OperateCode.i_getFirstaidByCondition);
        // The keyword is read from the box on every call, so a load-more uses the current text,
        // not the text of the first page.
        String condition = etSearch.getText().toString().trim();
        msg.setStringData1(condition);
        if (isMore) {
            // Same last-page check as the category screen: when the sequence equals the parsed
            // page count, the load-more ends with a toast and no request. The count comes from the
            // class page in FirstAidStore, which the category screen also reads.
            if(pageObject.getSequence() == Integer.parseInt(FirstAidStore.getClassPage().getPageCount())){
                hideProgressDialog();
                mPullToRefreshView.onFooterRefreshComplete();
                CommonUtils.showToast("已经是最后一页！",false);
                return;
            }
            int currentPage = pageObject.nextSequence();
            pageObject.setSequence(currentPage);
        } else {
            // A new search restarts at sequence 0.
            pageObject.setSequence(0);
        }
        // The holder must be set before sending, since the page state is not carried in the
        // message.
        PagingStateHolder.setPagingState(pageObject);
        sendToBackgroud(msg);
    }

    public void getFirstaidByConditionDataFinished(ThreadMessage msg) {
        hideProgressDialog();
        mPullToRefreshView.onFooterRefreshComplete();
        List<HealthFirstaidClass> hdList = FirstAidStore.getClassPage().getResult();
        // An empty result keeps the earlier results on screen and only shows the not-found toast.
        if (hdList == null || hdList.size() == 0) {
            CommonUtils.showToast("未找到相关记录！", false);
            return;
        }

        // A fresh search replaces the list, while a load-more appends. For example, a second
        // search with isMore false clears the five old rows before adding the new page.
        if (!isMore) {
            listFirstaid.clear();
        }
        listFirstaid.addAll(hdList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Load-more runs through FirstaidSearchLoadMore after a one-second delay.
        mPullToRefreshView.postDelayed(new FirstaidSearchLoadMore(LX_HealthJKBKFirstaidSarchActivity.this), 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down does not repeat the search; it only closes the header.
        mPullToRefreshView.onHeaderRefreshComplete();
    }

}
