/*
 * Shows the inpatient costs for a whole hospital stay and their total. getZYJL loads the admission
 * records, from the HospitalDataStore cache or by a background request. getZYJLFinished labels the
 * button with the first record's range and requests that stay's costs. getInpatientCostFinished
 * then refills the list and the total. Unlike LX_ZYListingActivity's daily counterpart, this
 * screen has no date selector and queries the full stay in a single request.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.InpatientCost;
import com.lenovo.masses.domain.Prestore;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.InpatientCostAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_ZYListingActivity extends BaseActivity {

	Button btnHospitalization;
	/**
	 * Refilled after clear on each load, so records are never duplicated.
	 */
	List<Prestore> prestoreList = new ArrayList<Prestore>();
	/**
	 * Every record's range joined as "start~end|start~end".
	 */
	String prestoreStr = "";
	private InpatientCostAdapter adapter;
	private ListView lvListing;
	private List<InpatientCost> inpatientCostList = new ArrayList<InpatientCost>();
	private TextView tvZJE;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_zylisting_activity);

		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("住院费用查询");

		btnHospitalization = (Button) findViewById(R.id.btnHospitalization);
		lvListing = (ListView) findViewById(R.id.lvListing);
		// The adapter shares inpatientCostList, so refilling that list and notifying is the whole
		// refresh.
		adapter = new InpatientCostAdapter(inpatientCostList);
		lvListing.setAdapter(adapter);

		tvZJE = (TextView) findViewById(R.id.tvZJE);

		getZYJL();
	}

	private void getZYJL() {
		List<Prestore> tempList = HospitalDataStore.getPrestores();
		// Only an empty or missing cache triggers a background request; otherwise the callback
		// runs at once with a null message.
		if (tempList == null || tempList.size() == 0) {
			showProgressDialog(R.string.ProgressDialog_string);
			ThreadMessage m = ThreadMessage.createThreadMessage(
					"getZYJLFinished", OperateCode.i_getZYJL);
			sendToBackgroud(m);
		} else {
			getZYJLFinished(null);
		}
	}

	public void getZYJLFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<Prestore> tempList = HospitalDataStore.getPrestores();
		if (tempList != null && tempList.size() != 0) {
			prestoreList.clear();
			prestoreList.addAll(tempList);

			String bqrysj = tempList.get(0).getBQRYSJ();
			if (!CommonUtils.isBlank(bqrysj)) {
				// Longer timestamps are cut to their first 10 characters, so a 19-character value
				// keeps only its date part.
				if (bqrysj.length() > 10)
					bqrysj = bqrysj.substring(0, 10);
			}

			String bqcysj = tempList.get(0).getBQCYSJ();
			if (!CommonUtils.isBlank(bqcysj)) {
				if (bqcysj.length() > 10)
					bqcysj = bqcysj.substring(0, 10);
			}

			btnHospitalization.setText(bqrysj + "~" + bqcysj);

			prestoreStr = "";
			for (int i = 0; i < prestoreList.size(); i++) {
				String bqrysj2 = tempList.get(i).getBQRYSJ();
				if (!CommonUtils.isBlank(bqrysj2)) {
					if (bqrysj2.length() > 10)
						bqrysj2 = bqrysj2.substring(0, 10);
				}

				String bqcysj2 = tempList.get(i).getBQCYSJ();
				if (!CommonUtils.isBlank(bqcysj2)) {
					if (bqcysj2.length() > 10)
						bqcysj2 = bqcysj2.substring(0, 10);
				}

				if (CommonUtils.isBlank(prestoreStr))
					prestoreStr = bqrysj2 + "~" + bqcysj2;
				else
					prestoreStr = prestoreStr + "|" + bqrysj2 + "~" + bqcysj2;
			}
			// The raw admission and discharge values are passed as the bounds, without the
			// 10-character cut or the "至今" replacement that the daily screen applies.
			String currentZYID = prestoreList.get(0).getZYID();
			String currentBQRYSJ = prestoreList.get(0).getBQRYSJ();
			String currentBQCYSJ = prestoreList.get(0).getBQCYSJ();
			getInpatientCostDetails(currentZYID, currentBQRYSJ, currentBQCYSJ);
		} else {
			CommonUtils.showToast("找不到该用户的住院记录!", false);
		}
	}

	final void getInpatientCostDetails(String zyid, String startDateTime,
			String endDateTime) {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage m = ThreadMessage.createThreadMessage(
				"getInpatientCostFinished", OperateCode.i_getInpatientCostDetails);
		// The order matters: StringData1 is the ZYID, 2 is the start and 3 is the end.
		m.setStringData1(zyid);
		m.setStringData2(startDateTime);
		m.setStringData3(endDateTime);
		sendToBackgroud(m);
	}

	public void getInpatientCostFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<InpatientCost> tempList = HospitalDataStore.getInpatientCosts();
		if (tempList != null && tempList.size() != 0) {
			inpatientCostList.clear();
			inpatientCostList.addAll(tempList);
			adapter.notifyDataSetChanged();
			
			// The total is the sum of dj × |sl|, so a line with dj "8" and sl "-3" adds 24.0, not
			// -24.0.
			Double zje = 0.0;
			for(int i = 0;i<inpatientCostList.size();i++){
				String dj = inpatientCostList.get(i).getDj();
				String sl = inpatientCostList.get(i).getSl();
				
				zje += Double.valueOf(dj) * Math.abs(Double.valueOf(sl));
			}
			tvZJE.setText("总金额:" + CommonUtils.roundTo2(zje) + "元");
		} else {
			// With no data, the list and total are reset so earlier results don't linger.
			inpatientCostList.clear();
			adapter.notifyDataSetChanged();
			tvZJE.setText("总金额:" + CommonUtils.roundTo2(0) + "元");
			CommonUtils.showToast("抱歉,找不到相关的数据!", false);
		}
	}

	@Override
	protected void initEvents() {
		// The listener is given this activity.
		btnHospitalization.setOnClickListener(new ZYListingPrestoreClickListener(
				this));
	}
}
