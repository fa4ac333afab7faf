/*
 * Shows one medical record passed in whole as a serializable MyRecords extra, with no network
 * request. initViews relabels the three bottom-bar buttons and binds the TextViews, then init
 * fills them. initEvents attaches a click listener, each built with this activity, to every
 * button.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.MyRecords;

/**
 * 电子病历详细
 */
public class LX_MyRecordsDetailActivity extends BaseActivity {

	/**
	 * 就诊挂号记录model参数
	 */
	public final static String MY_RECORD_MODEL = "myRecordsModel";

	private Intent intent;

	private TextView tvPTMC;
	private TextView tvDateTime;
	private TextView tvDoctorName;
	private TextView tvDiseaseHistory;
	private TextView tvTiJian;
	private TextView tvHytj;

	/**
	 * HDID of the record; it stays null when no model was passed.
	 */
	String recordId;

	private MyRecords recordModel;

	@Override
	protected void initViews() {
		setContentView(R.layout.my_records_detail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		// Unlike the list and detail screens, this one keeps the bottom bar visible for its three
		// buttons.
		mBottombar.setVisibility(View.VISIBLE);
		mBottombar.getFirstButton().setText("化验医嘱");
		mBottombar.getSecondButton().setText("药物医嘱");
		mBottombar.getThirdButton().setText("特检医嘱");
		mTopBar.setTitle("详细信息");
		intent = getIntent();
		tvPTMC = (TextView) findViewById(R.id.ptmc);
		tvDateTime = (TextView) findViewById(R.id.dateTime);
		tvDoctorName = (TextView) findViewById(R.id.doctorName);
		tvDiseaseHistory = (TextView) findViewById(R.id.diseaseHistory);
		tvTiJian = (TextView) findViewById(R.id.tiJian);
		tvHytj = (TextView) findViewById(R.id.hytj);
		// A missing extra yields null, which init checks.
		recordModel = (MyRecords) intent
				.getSerializableExtra(MY_RECORD_MODEL);
		init();
	}

	@Override
	protected void initEvents() {
		// 点击打开化验单列表
		mBottombar.getFirstButton().setOnClickListener(new OpenAssayListClickListener(this));
		// 点击打开药物医嘱列表
		mBottombar.getSecondButton().setOnClickListener(new OpenDrugListClickListener(this));
		// 点击打开特检单列表
		mBottombar.getThirdButton().setOnClickListener(new OpenCheckListClickListener(this));
	}

	private void init() {
		// Without the extra, every TextView keeps its layout text.
		if (recordModel != null) {
			recordId = recordModel.getHDID();
			// The two values are joined with a colon, so PTMC "A" and ZDJG "B" show "A:B".
			tvPTMC.setText(recordModel.getPTMC() + ":" + recordModel.getZDJG());
			tvDateTime.setText(recordModel.getZDSJ());
			tvDoctorName.setText(recordModel.getYSXM());
			tvDiseaseHistory.setText(recordModel.getBS());
			tvTiJian.setText(recordModel.getTJ());
			tvHytj.setText(recordModel.getHYTJ());
		}
	}
}
