/*
 * Lists the symptoms for one body part, loads further pages on pull-up, and routes a tapped
 * symptom to its questions. getSymptomDate sends the body-part ID and the gender and age
 * preferences to a background request, and it records the page state in PagingStateHolder.
 * getSymptomDateFinished appends the cached result. Tapping a row requests that symptom's
 * questions, and getQuestionDateFinished opens the selected-symptom list when there are none, or
 * the question screen otherwise. Pull-down only ends the refresh, and pull-up posts a delayed
 * runnable that receives this activity.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.data.PagingState;
import com.lenovo.masses.data.PagingStateHolder;
import com.lenovo.masses.domain.Question;
import com.lenovo.masses.domain.SelectSymptom;
import com.lenovo.masses.domain.Symptom;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.SymptomAdapter;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: LX_IntelligentDiagnosisSymptomListActivity
 * @Description: 根据人体部位显示症状列表
 */

public class LX_IntelligentDiagnosisSymptomListActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	public static final String BODYPART_NAME = "bodyPartName";
	public static final String BODYPART_ID = "bodyPartId";

	private Intent intent;
	private ListView lvSymptom;
	/**
	 * This list is shared with the adapter, which is why appending and then notifying updates the
	 * rows.
	 */
	private List<Symptom> listSymptom = new ArrayList<Symptom>();
	private SymptomAdapter adapter;
	PullToRefreshView mPullToRefreshView;

	private PagingState pageObject = new PagingState();

	/**
	 * Chooses between advancing to the next page (true) and restarting at page 0 (false) in
	 * getSymptomDate.
	 */
	boolean isMore = false;

	private List<Question> listQuestion = new ArrayList<Question>();

	@Override
	protected void initViews() {
		setContentView(R.layout.intelligent_diagnosis_symptom_listactivity);

		mTopBar.setVisibility(View.VISIBLE);
		intent = getIntent();
		mTopBar.setTitle((String) intent.getStringExtra(BODYPART_NAME));
		mBottombar.setVisibility(View.GONE);

		lvSymptom = (ListView) findViewById(R.id.symptom_list);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.ptrvSymptom);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		init();
	}

	@Override
	protected void initEvents() {
		lvSymptom.setOnItemClickListener(new SymptomClickListener());
	}

	/**
	 * @Method: init
	 * @Description: 根据身体部位、性别、年龄搜索相关症状
	 */
	private void init() {

		adapter = new SymptomAdapter(listSymptom);
		lvSymptom.setAdapter(adapter);

		getSymptomDate();
	}

	/**
	 * @Method: getSymptomDate
	 * @Description: 根据身体部位ID请求症状列表数据
	 */
	final void getSymptomDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getSymptomDateFinished", OperateCode.i_getSymptom);
		msg.setStringData1(intent.getStringExtra(BODYPART_ID));
		msg.setStringData2(CommonUtils.getPref("gender"));
		msg.setStringData3(CommonUtils.getPref("age"));

		if (isMore) {
			// The page count comes from the last cached Symptom; for example, with pageCount "3",
			// a sequence of 3 stops here with a toast, while 2 advances through nextSequence.
			if (pageObject.getSequence() ==
					Integer.parseInt(DiagnosisCache.getSymptom().getPageCount())) {
				hideProgressDialog();
				mPullToRefreshView.onFooterRefreshComplete();
				CommonUtils.showToast("已经是最后一页！", false);
				return;
			}

			pageObject.setSequence(pageObject.nextSequence());
		} else {
			// A first load always starts at sequence 0.
			pageObject.setSequence(0);
		}

		PagingStateHolder.setPagingState(pageObject);
		sendToBackgroud(msg);
	}

	public void getSymptomDateFinished(ThreadMessage msg) {
		hideProgressDialog();
		// The footer is released before the result is checked, so a failed or empty page still
		// stops the pull-up spinner.
		mPullToRefreshView.onFooterRefreshComplete();
		Symptom sym = DiagnosisCache.getSymptom();
		if (sym == null || sym.getResult() == null || sym.getResult().size() == 0) {
			CommonUtils.showToast("抱歉,找不到数据!", false);
			mPullToRefreshView.onFooterRefreshComplete();
			return;
		}

		// The header refresh is ended only on success, and new rows are appended after the
		// existing ones.
		mPullToRefreshView.onHeaderRefreshComplete();
		listSymptom.addAll(sym.getResult());
		adapter.notifyDataSetChanged();
	}

	/**
	 * 列表项单击事件
	 */
	final class SymptomClickListener implements AdapterView.OnItemClickListener {
		/** 点击症状列表，显示该症状下的问题列表 */
		@Override
		public final void onItemClick(AdapterView<?> ListView, View view, int position, long id) {
			Symptom symptom = listSymptom.get(position);
			// The ID and name come back as the message's first and second string data in
			// getQuestionDateFinished.
			getQuestionDate(symptom.getZNZZID(), symptom.getZZMC());
		}
	}

	/**
	 * @Method: getQuestionDate
	 * @Description: 根据症状ID和名称请求问题列表数据
	 */
	private void getQuestionDate(String znzzId, String zzmc) {
		showProgressDialog(R.string.ProgressDialog_string);

		ThreadMessage msg = ThreadMessage.createThreadMessage("getQuestionDateFinished", OperateCode.i_getQuestion);
		msg.setStringData1(znzzId);
		msg.setStringData2(zzmc);

		sendToBackgroud(msg);
	}

	public void getQuestionDateFinished(ThreadMessage msg) {
		hideProgressDialog();
		Bundle bundle = new Bundle();
		SelectSymptom selectSymptom = new SelectSymptom();
		listQuestion = DiagnosisCache.getQuestions();

		// null means the request failed, while an empty list means the symptom has no questions
		// and goes straight to the selected list.
		if (listQuestion == null) {
			CommonUtils.showToast("获取数据失败！", false);
			return;
		} else if (listQuestion.size() == 0) {
			selectSymptom.setId(msg.getStringData1());
			selectSymptom.setName(msg.getStringData2());
			bundle.putSerializable(LX_IntelligentDiagnosisSelectedListActivity.SYMPTOM_LIST, selectSymptom);
			startCOActivity(LX_IntelligentDiagnosisSelectedListActivity.class, bundle);
		} else {
			// Only the ID and name are passed on; the question screen reads the questions
			// themselves from DiagnosisCache.
			Intent intent = new Intent(this, LX_IntelligentDiagnosisQuestionListActivity.class);
			intent.putExtra(LX_IntelligentDiagnosisQuestionListActivity.SYMPTOM_ID, msg.getStringData1());
			intent.putExtra(LX_IntelligentDiagnosisQuestionListActivity.SYMPTOM_NAME, msg.getStringData2());
			startActivity(intent);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Loading the next page is delayed by 1000 ms.
		mPullToRefreshView.postDelayed(new SymptomListLoadMoreRunnable(this), 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down does not reload; it only closes the header.
		mPullToRefreshView.onHeaderRefreshComplete();
	}

}
