/*
 * Shows one doctor's bookable slots in a grid with an introduction, using the extras sent by the
 * department schedule screen. init() starts two background requests together: the slot list keyed
 * by arrangeId and doctorId, and the introduction keyed by doctorId. Each completion method reads
 * its result from HospitalDataStore. Both completions write tvDoctorIntrodution, so whichever
 * finishes last decides its text. Tapping a slot opens LX_YuYueTypeActivity with that slot's YYXH
 * and YYSJ and records the doctor in the "MyDoctorList" preference.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.DoctorArrange;
import com.lenovo.masses.domain.DoctorIntroduction;
import com.lenovo.masses.domain.MyDoctor;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.DoctorArrangeAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生排班
 */
public class LX_YuYueDoctorArrangeActivity extends BaseActivity {

	private GridView gvDoctorArrange;
	TextView tvDoctorIntrodution;
	TextView tvIntrodution_more;
	private TextView tvworkDate;

	private DoctorArrangeAdapter adapter;
	/**
	 * 排班数据
	 */
	private List<DoctorArrange> listDoctorArrange = new ArrayList<DoctorArrange>();
	private String doctorId;
	private String doctorName;
	private String arrangeId;
	private String departmentName;
	private String rykid;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.yuyue_doctor_arrange_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		gvDoctorArrange = (GridView) findViewById(R.id.gvDoctorArrange);
		tvDoctorIntrodution = (TextView) findViewById(R.id.doctorIntrodution);
		tvIntrodution_more = (TextView) findViewById(R.id.tvIntrodution_more);
		tvworkDate = (TextView) findViewById(R.id.tvworkDate);
		
		Intent intent = getIntent();
		doctorId = intent.getStringExtra("doctorId");
		arrangeId = intent.getStringExtra("arrangeId");
		doctorName = intent.getStringExtra("doctorName");
		departmentName = intent.getStringExtra("depertmentName");
		rykid = intent.getStringExtra("RYKID");
		tvworkDate.setText(intent.getStringExtra("date"));
		mTopBar.setTitle(doctorName);
		init();

	}

	@Override
	protected void initEvents() {
		gvDoctorArrange.setOnItemClickListener(new DoctorArrangeItemClickListener());
		tvIntrodution_more.setOnClickListener(new DoctorArrangeIntroToggleListener(this));
	}

	private void init() {
		adapter = new DoctorArrangeAdapter(listDoctorArrange);
		gvDoctorArrange.setAdapter(adapter);
		getDoctorArrangeDate();
		getDoctorIntroductionData();
	}

	private void getDoctorIntroductionData() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDoctorIntroductionDataFinished",
				OperateCode.i_getDoctorIntroduction);
		msg.setStringData1(doctorId);
		sendToBackgroud(msg);
	}

	/**
	 * Does not hide the progress dialog; only getDoctorArrangeDateFinished does.
	 */
	public void getDoctorIntroductionDataFinished(ThreadMessage msg) {
		DoctorIntroduction dii = HospitalDataStore.getDoctorIntroduction();
		if (dii == null) {
			tvDoctorIntrodution.setText("暂无医生简介");
		} else {
			// Blank or missing introduction text falls back to "暂无医生简介". A null RET_INFO also
			// falls back.
			if (dii.getRET_INFO() == null || dii.getRET_INFO().equalsIgnoreCase("")) {
				tvDoctorIntrodution.setText("暂无医生简介");
			} else {
				tvDoctorIntrodution.setText(dii.getRET_INFO());
			}
		}
	}

	private void getDoctorArrangeDate() {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getDoctorArrangeDateFinished",
				OperateCode.i_getDoctorArrange);
		msg.setStringData1(arrangeId);
		msg.setStringData2(doctorId);
		sendToBackgroud(msg);
	}

	/**
	 * A null result shows a toast and leaves the grid empty; slots are appended, so the list grows
	 * if this runs twice.
	 */
	public void getDoctorArrangeDateFinished(ThreadMessage msg) {
		hideProgressDialog();

		DoctorArrange da = HospitalDataStore.getDoctorArrange();
		if (da == null) {
			CommonUtils.showToast("获取数据失败！", false);
			return;
		}
		if(!CommonUtils.isBlank(da.getInfo()))
		{
			tvDoctorIntrodution.setText(Html.fromHtml(da.getInfo()));
		}
		listDoctorArrange.addAll(da.getResult());
		adapter.notifyDataSetChanged();
	}

	/**
	 * Keeps "MyDoctorList" as a JSON array of at most 20 entries, most recent first. The presence
	 * test is a substring check on the raw JSON. On a match, the first entry with an equal XM is
	 * removed and the new one put at index 0, so a repeat visit moves the doctor to the front.
	 * Otherwise a list of 20 drops index 19 before inserting and stays at 20; a blank preference
	 * starts a one-entry list.
	 */
	private void savaDoctor() {
		MyDoctor md = new MyDoctor();
		md.setXM(doctorName);
		md.setRYKID(rykid);
		md.setXZKMC(departmentName);
		String MyDoctorList = CommonUtils.getPref("MyDoctorList");
		List<MyDoctor> mylists = new ArrayList<MyDoctor>();
		if (!CommonUtils.isBlank(MyDoctorList)) {
			mylists = ResponseParser.parseMyDoctorList(MyDoctorList);
			if (MyDoctorList.contains(doctorName)) {
				for (MyDoctor myDoctor : mylists) {
					if (myDoctor.getXM().equals(doctorName)) {
						mylists.remove(myDoctor);
						break;
					}
				}
				mylists.add(0, md);
			} else {
				if (mylists.size() >= 20) {
					mylists.remove(19);
				}
				mylists.add(0, md);
			}
		} else {
			mylists.add(md);
		}
		CommonUtils.putPref("MyDoctorList", new com.google.gson.Gson().toJson(mylists));

	}

	final class DoctorArrangeItemClickListener implements
			AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {

			// position indexes listDoctorArrange, the list the adapter was built on.
			DoctorArrange da = listDoctorArrange.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("DoctorName", doctorName);
			bundle.putString("ArrangeId", arrangeId);
			bundle.putString("YuYueHao", da.getYYXH());
			bundle.putString("YuYueDate", da.getYYSJ());
			bundle.putString("DepartmentName", departmentName);
			startCOActivity(LX_YuYueTypeActivity.class, bundle);
			// The doctor is recorded after the next screen is started; savaDoctor reads only
			// fields and the preference, so this order does not affect the bundle.
			savaDoctor();

		}
	
	}
}
