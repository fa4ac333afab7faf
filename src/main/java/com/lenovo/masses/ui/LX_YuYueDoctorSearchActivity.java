/*
 * Searches doctors by the trimmed text in the search box and lists the results. Tapping a result
 * opens LX_YuYueDoctorArrangeByDayActivity for that doctor. If the launching intent carries a
 * non-blank SEARCH_DOCTOR_NAME, the box is pre-filled and a search starts at once. The button and
 * editor-action listeners receive this activity and call getDoctorSearchData, which is
 * package-visible for that reason.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.DoctorSearch;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.DoctorSearchAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_YuYueDoctorSearchActivity extends BaseActivity {

	public static final String SEARCH_DOCTOR_NAME = "SEARCH_DOCTOR_NAME";

	private String doctorName = "";

	private ListView lvDoctorSearch;
	private Button ibDoctorSearch;
	EditText etDoctorSearch;
	private DoctorSearchAdapter adapter;

	private List<DoctorSearch> listDoctorSearch = new ArrayList<DoctorSearch>();

	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_doctor_search_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("医生搜索");

		doctorName = getIntent().getStringExtra(SEARCH_DOCTOR_NAME);

		lvDoctorSearch = (ListView) findViewById(R.id.lv_doctor_search);
		etDoctorSearch = (EditText) findViewById(R.id.search_et);
		ibDoctorSearch = (Button) findViewById(R.id.search_btn);

		// The adapter must be attached before the possible immediate search below, because the
		// result handler calls notifyDataSetChanged on it.
		adapter = new DoctorSearchAdapter(listDoctorSearch);
		lvDoctorSearch.setAdapter(adapter);

		if (!CommonUtils.isBlank(doctorName)) {
			etDoctorSearch.setText(doctorName);
			getDoctorSearchData();
		}
	}

	@Override
	protected void initEvents() {
		lvDoctorSearch
				.setOnItemClickListener(new DoctorSearchItemClickListener());

		ibDoctorSearch.setOnClickListener(new DoctorSearchButtonListener(this));

		etDoctorSearch.setOnEditorActionListener(new DoctorSearchEditorActionListener(this));
	}

	final void getDoctorSearchData() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDoctorSearchDataFinished", OperateCode.i_getDoctorSearch);
		// The query is read from the box, not from doctorName, so user edits count; surrounding
		// spaces are dropped.
		msg.setStringData1(etDoctorSearch.getText().toString().trim());
		sendToBackgroud(msg);
	}

	public void getDoctorSearchDataFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<DoctorSearch> results = HospitalDataStore.getDoctorSearchResults();
		// On an empty result the previous list stays on screen and only a toast appears.
		if (results == null || results.size() == 0) {
			CommonUtils.showToast("未找到相关医生！", false);
		} else {
			listDoctorSearch.clear();
			listDoctorSearch.addAll(results);
			adapter.notifyDataSetChanged();
		}
	}

	final class DoctorSearchItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			DoctorSearch doctor = listDoctorSearch.get(position);
			Bundle bundle = new Bundle();

			// Key spellings, including "DepartnentName", must match what
			// LX_YuYueDoctorArrangeByDayActivity reads; getRYKID() becomes its doctor id, which it
			// later forwards as "RYKID".
			bundle.putString("DoctorId", doctor.getM_YSPB().getRYKID());
			bundle.putString("DoctorName", doctor.getM_YSPB().getYSXM());
			bundle.putString("DepartnentName", doctor.getM_YSPB().getKSMC());
			startCOActivity(LX_YuYueDoctorArrangeByDayActivity.class, bundle);
		}
	}
}
