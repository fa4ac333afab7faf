/*
 * Screen that shows a grid of Endemic entries and a panel with the patient's surgery record, if
 * one exists. initViews builds the views and fires two background requests. Each request names the
 * public method below that its result returns to, and both results are read from HospitalDataStore
 * rather than from the message. listEndemic holds the full list behind adapter, while searchBQ
 * shows a filtered copy through a new adapter.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.Endemic;
import com.lenovo.masses.domain.Surgery;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.EndemicAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_ZYSurgeryMainActivity extends BaseActivity{
	/**
	 * Master list shared with adapter; it is refilled in place (clear, then addAll) so the adapter
	 * keeps seeing the same list object.
	 */
	List<Endemic> listEndemic = new ArrayList<Endemic>();
	EndemicAdapter adapter;

	private Button btnSearch;
	EditText edtSearch;
	GridView gvSurgery;
	private LinearLayout llCorrelation;
	private LinearLayout llCorrelationGR;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_zysurgery_main_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("病区列表");
		
		mBottombar.setVisibility(View.GONE);
		
		llCorrelation = (LinearLayout)findViewById(R.id.llCorrelation);
		// Hidden until getSSSByBRBHFinished finds a surgery record, so no empty panel shows while
		// loading.
		llCorrelation.setVisibility(View.GONE);
		
		llCorrelationGR = (LinearLayout)findViewById(R.id.llCorrelationGR);
		
		edtSearch = (EditText)findViewById(R.id.edtSearch);
		btnSearch = (Button)findViewById(R.id.btnSearch);
		gvSurgery = (GridView)findViewById(R.id.gvSyrgery);
		
		adapter = new EndemicAdapter(listEndemic); 
		gvSurgery.setAdapter(adapter);

		// Only getSSSBQ shows the progress dialog, but both finished methods hide it, so whichever
		// result returns first dismisses it.
		getSSSBQ();
		getSSSByBRBH();
	}
	
	private void getSSSBQ(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage("getSSSBQFinished", OperateCode.i_getSSSBQ);
		sendToBackgroud(msg);
	}
	
	public void getSSSBQFinished(ThreadMessage msg){
		hideProgressDialog();
		
		boolean blState = true;
		List<Endemic> list = null;
		
		list = HospitalDataStore.getEndemics();
		
		// A null or empty result only shows a toast and keeps whatever listEndemic held before.
		if (list == null || list.size() == 0) {
			blState = false;
		}
		if (!blState) {
			CommonUtils.showToast("抱歉,暂时找不到病区数据!", false);
			return;
		}
		
		listEndemic.clear();
		listEndemic.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
	private void getSSSByBRBH(){
		ThreadMessage msg = ThreadMessage.createThreadMessage("getSSSByBRBHFinished", OperateCode.i_getSSSByBRBH);
		msg.setStringData1(HospitalDataStore.getPatient().getBRBH());
		sendToBackgroud(msg);
	}
	
	public void getSSSByBRBHFinished(ThreadMessage msg){
		hideProgressDialog();
		
		boolean blState = true;
		Surgery surgery = null;
		
		surgery = HospitalDataStore.getSurgery();
		
		// A missing record hides the panel, which also undoes an earlier result that made it
		// visible.
		if (surgery == null) {
			blState = false;
		}
		if (!blState) {
			llCorrelation.setVisibility(View.GONE);
			return;
		}
		
		llCorrelation.setVisibility(View.VISIBLE);
		String str = surgery.getSSZT();
		// Each field is written only when non-blank, so a blank value leaves the text already in
		// the layout.
		if (!CommonUtils.isBlank(str))
			((TextView)findViewById(R.id.tvSSZT)).setText(str);

		str = surgery.getXM();
		if (!CommonUtils.isBlank(str))
			((TextView)findViewById(R.id.tvXM)).setText(str);
		
		str = surgery.getBQMC();
		if (!CommonUtils.isBlank(str))
			((TextView)findViewById(R.id.tvBQMC)).setText(str);
		
		str = surgery.getCW();
		// The bed value gets a suffix, e.g. "12" shows as "12床".
		if (!CommonUtils.isBlank(str))
			((TextView)findViewById(R.id.tvCW)).setText(str + "床");
		
		str = surgery.getSSSMC();
		if (!CommonUtils.isBlank(str))
			((TextView)findViewById(R.id.tvSSSMC)).setText(str);
		
		str = surgery.getSSJMC();
		if (!CommonUtils.isBlank(str))
			((TextView)findViewById(R.id.tvSSJMC)).setText(str);
	}
	
	@Override
	protected void initEvents() {
		btnSearch.setOnClickListener(new SurgerySearchClickListener(this));
		llCorrelationGR.setOnClickListener(new SurgeryDetailClickListener(this));
		
		
	}
	
	final void searchBQ(String key)
	{
		EndemicAdapter ad;

		
		List<Endemic> listEndemicSearch = new ArrayList<Endemic>();	
		
		// An empty master list returns early and leaves the current adapter in place.
		if (listEndemic.size() == 0)
			return;
		
		for (int i = 0; i < listEndemic.size(); i++)
		{
			// Matching is a plain substring test on BQMC; an empty key matches every entry because
			// indexOf("") is 0, which restores the full list.
			if (listEndemic.get(i).getBQMC().indexOf(key) >= 0)
			{
				listEndemicSearch.add(listEndemic.get(i));
			}
		}
		
		// A new adapter is used instead of refilling listEndemic, so the master list stays whole
		// for the next search.
		ad = new EndemicAdapter(listEndemicSearch);
		
		gvSurgery.setAdapter(ad);
		ad.notifyDataSetChanged();
	}
	
}
