/*
 * Shows a paged list of diseases in one of three modes chosen by the TYPE extra: common diseases,
 * by body part, or by department. init sets the title and calls the matching loader. Each loader
 * works out the page sequence, stores pageObject in PagingStateHolder and sends a background
 * request. The request's handler reads the page from DataHolder.getDiseasePage() and appends its
 * rows. Pulling the footer posts a DiseaseListLoadTask after one second, pulling the header only
 * ends the refresh, and a tap opens the disease detail screen.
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
import com.lenovo.masses.domain.Disease;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.DiseaseBodyPartAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序的逻辑及功能： 疾病库   获取疾病信息功能  带有上下滑动刷新功能
 */
public class LX_HealthJKBKDiseaseListActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private ListView lvDisease;

	private List<Disease> listDisease = new ArrayList<Disease>();

	private DiseaseBodyPartAdapter adapter;

	private String bodyPartId;
	private String departmentId;
	/**
	 * Mode taken from the intent's TYPE extra; init compares it ignoring case.
	 */
	String type;

	/** 刷新控件 */
	PullToRefreshView mPullToRefreshView;
	/**
	 * Each loader reads this flag: false requests sequence 0, true moves on to the next sequence.
	 */
	boolean isMore = false;
	/**
	 * Paging state that is put into PagingStateHolder before each request.
	 */
	private PagingState pageObject = new PagingState();

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_disease_listactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		type = getIntent().getStringExtra(TYPE);

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvDisease);
		mPullToRefreshView.setOnFooterRefreshListener((PullToRefreshView.OnFooterRefreshListener) this);
		mPullToRefreshView.setOnHeaderRefreshListener((PullToRefreshView.OnHeaderRefreshListener) this);

		lvDisease = (ListView) findViewById(R.id.lvDisease);
		init();
	}

	@Override
	protected void initEvents() {
		lvDisease.setOnItemClickListener(new DiseaseItemClickListener());
	}

	private void init() {

		adapter = new DiseaseBodyPartAdapter(listDisease);
		lvDisease.setAdapter(adapter);

		// type must be non-null here. A value that matches none of the three modes leaves the
		// title unset and sends no request.
		if (type.equalsIgnoreCase("comm")) {
			mTopBar.setTitle("常见疾病");
			getCommDiseaseDate();
		} else if (type.equalsIgnoreCase("bodyPart")) {
			mTopBar.setTitle(getIntent().getStringExtra("bodyPartName"));
			bodyPartId = getIntent().getStringExtra("bodyPartId");
			getDiseaseByBodyPartDate();
		} else if (type.equalsIgnoreCase("department")) {
			mTopBar.setTitle(getIntent().getStringExtra("departmentNmae"));
			departmentId = getIntent().getStringExtra("departmentId");
			getDiseaseByDepartmentDate();
		}
	}

	/**
	 * 获取常见疾病信息
	 */
	final void getCommDiseaseDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getCommDiseaseDateFinished",
				OperateCode.i_getCommDisease);
		if (isMore) {
			// Stops once the current sequence equals the page count of the last loaded page. For
			// example, a count of "3" with sequence 3 gives the last-page toast instead of a
			// request. The count is a String, so a non-numeric value makes parseInt throw
			// NumberFormatException.
			if (pageObject.getSequence() == Integer.parseInt(DataHolder.getDiseasePage().getPageCount())) {
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}

			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);
		}

		// Stored in the shared holder before the request is sent, so it is already in place when
		// the request is handed off.
		PagingStateHolder.setPageObject(pageObject);
		sendToBackgroud(msg);

	}

	public void getCommDiseaseDateFinished(ThreadMessage msg) {
		hideProgressDialog();
		// The footer refresh is completed on every result, so the footer is released whether or
		// not rows came back.
		mPullToRefreshView.onFooterRefreshComplete();

		List<Disease> diseases = DataHolder.getDiseasePage().getResult();
		if (diseases == null || diseases.size() == 0) {
			CommonUtils.showToast("对不起,没有找到数据！", false);
		} else {
			// Rows are appended, never replaced, so each page extends what is already shown.
			listDisease.addAll(diseases);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 按部位获取疾病信息列表
	 */
	final void getDiseaseByBodyPartDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getDiseaseByBodyPartDateFinished",
				OperateCode.i_getDiseaseByBodyPart);
		// The body-part id travels in the message's first string slot.
		msg.setStringData1(bodyPartId);
		if (isMore) {
			if (pageObject.getSequence() == Integer.parseInt(DataHolder.getDiseasePage().getPageCount())) {
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}

			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);
		}

		PagingStateHolder.setPageObject(pageObject);
		sendToBackgroud(msg);

	}

	public void getDiseaseByBodyPartDateFinished(ThreadMessage msg) {
		hideProgressDialog();

		List<Disease> diseases = DataHolder.getDiseasePage().getResult();
		mPullToRefreshView.onFooterRefreshComplete();
		if (diseases == null || diseases.size() == 0) {
			CommonUtils.showToast("对不起,没有找到数据！", false);
		} else {
			listDisease.addAll(diseases);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 按科室获取疾病信息列表
	 */
	final void getDiseaseByDepartmentDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDiseaseByDepartmentDateFinished", OperateCode.i_getDiseaseByDepartment);
		// Same flow as the body-part loader, with the department id in the first string slot.
		msg.setStringData1(departmentId);
		if (isMore) {
			if (pageObject.getSequence() == Integer.parseInt(DataHolder.getDiseasePage().getPageCount())) {
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}

			pageObject.setSequence(pageObject.nextSequence());
		} else {
			pageObject.setSequence(0);
		}

		PagingStateHolder.setPageObject(pageObject);
		sendToBackgroud(msg);

	}

	public void getDiseaseByDepartmentDateFinished(ThreadMessage msg) {
		hideProgressDialog();

		List<Disease> diseases = DataHolder.getDiseasePage().getResult();
		mPullToRefreshView.onFooterRefreshComplete();

		if (diseases == null || diseases.size() == 0) {
			CommonUtils.showToast("对不起,没有找到数据！", false);
		} else {
			listDisease.addAll(diseases);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 获取疾病信息列表的点击事件
	 */
	final class DiseaseItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Disease disease = listDisease.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("diseaseName", disease.getJBMC());
			bundle.putString("diseaseID", disease.getJBID());
			startCOActivity(LX_IntelligentDiagnosisDiseaseDetailActivity.class, bundle);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loading more is delayed by 1000 ms through the refresh view's post queue instead of
		// running inside this callback.
		mPullToRefreshView.postDelayed(new DiseaseListLoadTask(LX_HealthJKBKDiseaseListActivity.this), 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull only ends the refresh; the list is not reloaded.
		mPullToRefreshView.onHeaderRefreshComplete();
	}

	/**
	 * Extra keys read by init. Each value equals the literal used there, so a change must be made
	 * in both places.
	 */
	public static final String DEPERTMENT_NAME = "departmentNmae";
	public static final String TYPE = "type";
	public static final String BODY_PART_NAME = "bodyPartName";
	public static final String BODY_PART_ID = "bodyPartId";
	public static final String DEPERTMENT_ID = "departmentId";
}
