/*
 * Keeps a running list of chosen symptoms as JSON in the "SelectSymptom" preference and shows it.
 * On open it parses the stored list and adds the symptom passed as SYMPTOM_LIST when no stored
 * item has its ID. It then writes the list back before binding the adapter. Back saves again and
 * returns to the symptom list, and the bottom and top-bar buttons use listener classes that
 * receive this activity.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.SelectSymptom;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.SelectedSymptomAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: LX_IntelligentDiagnosisSelectedListActivity
 * @Description: 已选择的内容列表
 */

public class LX_IntelligentDiagnosisSelectedListActivity extends BaseActivity {
	public static final String SYMPTOM_LIST = "symptomList";
	public static final String SYMPTOM_NAME = "symptomName";

	private ListView lvSelected;
	private SelectedSymptomAdapter adapter;
	List<SelectSymptom> listSelect = new ArrayList<SelectSymptom>();
	private SelectSymptom selectSymptoms;
	Gson gson = new Gson();
	/**
	 * JSON form of listSelect, as last written to the preference.
	 */
	String listRember;

	@Override
	protected void initViews() {
		setContentView(R.layout.intelligent_diagnosis_selected_listactivity);

		mTopBar.setVisibility(View.VISIBLE);
		Intent intent = getIntent();

		mTopBar.setTitle("已选择的症状");
		mTopBar.getRightButton().setVisibility(View.VISIBLE);
		mTopBar.getRightButton().setBackgroundResource(R.drawable.btn_add_symptmo_select);
		mBottombar.setVisibility(View.VISIBLE);
		mBottombar.getActionButton().setText("查看可能的疾病");
		mBottombar.setButtonCount(1);

		lvSelected = (ListView) findViewById(R.id.selected_list);

		selectSymptoms = (SelectSymptom) intent.getSerializableExtra(SYMPTOM_LIST);
		String selectSymptom = CommonUtils.getPref("SelectSymptom");

		// With nothing stored yet, the incoming symptom becomes the only entry.
		if (!CommonUtils.isBlank(selectSymptom)) {
			listSelect = ResponseParser.parseSelectSymptomList(selectSymptom);
			// Checks the stored items for the same ID, so only an item with that ID counts
			// as already present.
			boolean hasId = false;
			for (SelectSymptom item : listSelect) {
				hasId = hasId || selectSymptoms.getId().equals(item.getId());
			}
			if (!hasId) {
				listSelect.add(selectSymptoms);
			} else if (listSelect.contains(selectSymptoms)) {
				listSelect.remove(selectSymptoms);
				listSelect.add(selectSymptoms);
			}
		} else {
			listSelect.add(selectSymptoms);
		}

		gson = new Gson();
		// The list is saved at once, so the addition persists however the user leaves this screen.
		listRember = gson.toJson(listSelect);
		CommonUtils.putPref("SelectSymptom", listRember);

		init();

	}

	@Override
	protected void initEvents() {
		mBottombar.getActionButton().setOnClickListener(new SelectedListDiseaseClickListener(this));
		mTopBar.getRightButton().setOnClickListener(new SelectedListMainClickListener(this));
		mTopBar.getLeftButton().setOnClickListener(new SelectedListBackClickListener(this));
	}

	private void init() {
		adapter = new SelectedSymptomAdapter(listSelect);
		lvSelected.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 makes a held Back key act only on its first event; other keys return
		// false as not handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The current list is saved again before leaving.
			listRember = gson.toJson(listSelect);
			CommonUtils.putPref("SelectSymptom", listRember);
			Intent intent = new Intent(this, LX_IntelligentDiagnosisSymptomListActivity.class);
			// CLEAR_TOP with SINGLE_TOP returns to the symptom list already on the stack, as it was,
			// and closes the screens above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			return true;
		}
		return false;
	}

}
