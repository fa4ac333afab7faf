/*
 * Shows the itemized inpatient costs for one day of a hospital stay, along with their total.
 * initViews builds the views and calls getZYJL, which either uses admission records already held
 * in HospitalDataStore or requests them in the background. Either way, getZYJLFinished runs next:
 * it labels the first record's stay, builds the list of days in that stay and requests the costs
 * for the first day. getInpatientCostFinished then fills the list and the total. Both finished
 * methods read their results from HospitalDataStore rather than from the message, which is why a
 * null message is accepted.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class LX_ZYDailyListingActivity extends BaseActivity {

	Button btnHospitalization;
	/**
	 * Copy of the admission records, cleared before each refill so repeated loads don't append
	 * duplicates.
	 */
	List<Prestore> prestoreList = new ArrayList<Prestore>();
	/**
	 * Every record's range as "start~end", with "|" between records; two records give "A~B|C~D".
	 */
	String prestoreStr = "";
	/**
	 * ZYID of the stay whose costs are shown, set just before the first cost request.
	 */
	String currentZYID = "";
	Button btnDate;
	private InpatientCostAdapter adapter;
	private ListView lvListing;
	private List<InpatientCost> inpatientCostList = new ArrayList<InpatientCost>();
	private LinearLayout llDate;
	/**
	 * Days from CommonUtils.getDateRange; element 0 is the day shown on btnDate and loaded first.
	 */
	List<String> datelist;
	private TextView tvZJE;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_zylisting_activity);

		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("住院每日清单");

		btnHospitalization = (Button) findViewById(R.id.btnHospitalization);

		lvListing = (ListView) findViewById(R.id.lvListing);
		// The adapter wraps the same list that getInpatientCostFinished clears and refills, so
		// notifyDataSetChanged is enough to redraw.
		adapter = new InpatientCostAdapter(inpatientCostList);
		lvListing.setAdapter(adapter);

		llDate = (LinearLayout) findViewById(R.id.llDate);
		// The layout is shared with LX_ZYListingActivity, which leaves this date row untouched;
		// only this screen makes it visible.
		llDate.setVisibility(View.VISIBLE);
		btnDate = (Button) findViewById(R.id.btnDate);

		tvZJE = (TextView) findViewById(R.id.tvZJE);

		getZYJL();
	}

	/**
	 * Either path ends in getZYJLFinished; the network is used only when the store has no records.
	 */
	private void getZYJL() {
		List<Prestore> tempList = HospitalDataStore.getPrestores();
		if (tempList == null || tempList.size() == 0) {
			showProgressDialog(R.string.ProgressDialog_string);
			// The first argument names the public method that handles the result.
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

			// Timestamps longer than 10 characters keep only their first 10, so a 19-character
			// value loses its time part; blank values are left as they are.
			String bqrysj = tempList.get(0).getBQRYSJ();
			if (!CommonUtils.isBlank(bqrysj)) {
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

			// These are the untrimmed values; a discharge value of "至今" is replaced with the
			// current time so the range runs up to now.
			String tempBQRYSJ = prestoreList.get(0).getBQRYSJ();
			String tempBQCYSJ = prestoreList.get(0).getBQCYSJ();
			if (tempBQCYSJ.equals("至今")) {
				tempBQCYSJ = CommonUtils.getCurrentTime();
			}
			datelist = CommonUtils.getDateRange(tempBQRYSJ, tempBQCYSJ);
			btnDate.setText(datelist.get(0));

			// The day is bounded from 00:00:00 to 23:59:59 and sent as start and end.
			String startDateTime = datelist.get(0) + " 00:00:00";
			String endDateTime = datelist.get(0) + " 23:59:59";
			currentZYID = tempList.get(0).getZYID();
			getInpatientCostDetails(currentZYID, startDateTime, endDateTime);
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

			// Each line adds dj × |sl|; dj "12.5" with sl "-2" adds 25.0. Double.valueOf throws
			// NumberFormatException on a non-numeric string.
			Double zje = 0.0;
			for (int i = 0; i < inpatientCostList.size(); i++) {
				String dj = inpatientCostList.get(i).getDj();
				String sl = inpatientCostList.get(i).getSl();

				zje += Double.valueOf(dj) * Math.abs(Double.valueOf(sl));
			}
			tvZJE.setText("总金额:" + CommonUtils.roundTo2(zje) + "元");
		} else {
			// An empty result clears the list and the total so an earlier day's costs don't stay
			// on screen.
			inpatientCostList.clear();
			adapter.notifyDataSetChanged();
			tvZJE.setText("总金额:" + CommonUtils.roundTo2(0) + "元");
			CommonUtils.showToast("抱歉,找不到相关的数据!", false);
		}
	}

	@Override
	protected void initEvents() {
		// Each listener is given this activity.
		btnHospitalization.setOnClickListener(new ZYDailyPrestoreClickListener(
				this));
		btnDate.setOnClickListener(new ZYDailyDateClickListener(this));
	}
}
