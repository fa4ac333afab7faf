/*
 * Steps through the follow-up questions for one symptom, each question offering checkable options.
 * The symptom ID and name arrive as intent extras and seed selectSymptomModel. init takes the
 * question list from DiagnosisCache and shows the question at index. An empty list skips straight
 * to the selected-symptom screen, while a null list only shows a toast. Checking a row records its
 * option ID in listRember, and the bottom button's listener, which receives this activity, handles
 * moving on.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.domain.Question;
import com.lenovo.masses.domain.SelectSymptom;
import com.lenovo.masses.ui.adapter.QuestionAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: LX_IntelligentDiagnosisQuestionListActivity
 * @Description: 通过多项选择展现症状内容
 */

public class LX_IntelligentDiagnosisQuestionListActivity extends BaseActivity {

	public static final String SYMPTOM_ID = "symptomId";
	public static final String SYMPTOM_NAME = "symptomName";

	private String id;
	ListView lvQuestion;
	TextView tvIndex;
	private TextView tvTotal;
	TextView tvQuestion;
	ProgressBar pb;
	QuestionAdapter adapter;

	List<Question> listQuestion = new ArrayList<Question>();
	/**
	 * IDs of the options currently checked; init starts it empty.
	 */
	ArrayList<String> listRember = null;
	Question questions;

	/**
	 * Position of the question shown; init displays the one at 0.
	 */
	int index = 0;
	int pageSize;

	SelectSymptom selectSymptomModel = new SelectSymptom();
	List<SelectSymptom> selectSymptomList = new ArrayList<SelectSymptom>();

	@Override
	protected void initViews() {
		setContentView(R.layout.intelligent_diagnosis_question_listactivity);

		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.VISIBLE);
		mBottombar.getActionButton().setText("下一个问题");
		mBottombar.setButtonCount(1);

		lvQuestion = (ListView) findViewById(R.id.quest_list);
		tvIndex = (TextView) findViewById(R.id.tvIndex);
		tvTotal = (TextView) findViewById(R.id.tvTotal);
		tvQuestion = (TextView) findViewById(R.id.tvQuestion);
		pb = (ProgressBar) findViewById(R.id.pb);

		mTopBar.setTitle("勾选存在的症状");

		id = (String) getIntent().getStringExtra(SYMPTOM_ID);
		String name = (String) getIntent().getStringExtra(SYMPTOM_NAME);

		selectSymptomModel.setId(id);
		selectSymptomModel.setName(name);

		init();
	}

	@Override
	protected void initEvents() {
		lvQuestion.setOnItemClickListener(new QuestionClickListener());
		mBottombar.getActionButton().setOnClickListener(new QuestionListNextClickListener(this));
	}

	/**
	 * @Method: init
	 * @Description: 初始化症状列表
	 */
	private void init() {
		listRember = new ArrayList<String>();
		listQuestion = DiagnosisCache.getQuestions();
		if (listQuestion == null) {
			CommonUtils.showToast("获取数据失败！", false);
			return;
		} else if (listQuestion.size() == 0) {
			// With no questions, the bare symptom is forwarded, and finish removes this screen so
			// Back does not return to an empty page.
			Bundle bundle = new Bundle();
			bundle.putSerializable(LX_IntelligentDiagnosisSelectedListActivity.SYMPTOM_LIST, selectSymptomModel);
			startCOActivity(LX_IntelligentDiagnosisSelectedListActivity.class, bundle);
			finish();
		} else {
			pageSize = listQuestion.size();
			// With exactly one question there is no next one, so the button reads "继续".
			if (pageSize == 1) {
				mBottombar.getActionButton().setText("继续");
			}
			tvTotal.setText(pageSize + "");
			questions = listQuestion.get(index);
			tvQuestion.setText(questions.getZNWT());
			// Integer division truncates the step: 3 questions give 33 and 7 give 14.
			pb.incrementProgressBy((100 / pageSize));
			// Each question's XXZZ list holds its options, and each option is itself a Question
			// carrying an XXZZID.
			adapter = new QuestionAdapter(questions.getXXZZ());
			lvQuestion.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * 列表项CheckBox单击事件
	 */
	final class QuestionClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> items, View view, int position, long id) {
			CheckBox cb = (CheckBox) view.findViewById(R.id.select_cb);
			cb.toggle();
			// The checked state is stored by row position in a map held on the QuestionAdapter
			// class, not on this adapter instance.
			QuestionAdapter.checkedStates.put(position, cb.isChecked());

			Question question = questions.getXXZZ().get(position);
			if (cb.isChecked()) {
				// An ID is added only when its box turns on and removed when it turns off, so each
				// checked option appears once.
				listRember.add(question.getXXZZID());
			} else {
				listRember.remove(question.getXXZZID());
			}
		}
	}

}
