/*
 * Summarizes the deposit payments for a patient's first listed hospital stay. getZYJL loads the
 * admission records from the HospitalDataStore cache or by a background request. getZYJLFinished
 * labels the button and requests the payments for the first record's ZYID.
 * getInpatientPaymentFinished then shows the summed deposit amount, the number of payments and the
 * remaining balance.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.InpatientPayment;
import com.lenovo.masses.domain.Prestore;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_ZYPrestoreActivity extends BaseActivity {

	private Button btnHospitalization;
	/**
	 * These hold, in order, the deposit total, the payment count and the remaining amount.
	 */
	private TextView tvYJJE,tvYJCS,tvSYJE;

	/**
	 * Cleared and refilled in getZYJLFinished so repeated loads don't duplicate records.
	 */
	List<Prestore> prestoreList = new ArrayList<Prestore>();
	String prestoreStr = "";

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_zyprestore_activity);

		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("预存查询");

		btnHospitalization = (Button) findViewById(R.id.btnHospitalization);
		
		tvYJJE = (TextView) findViewById(R.id.tvYJJE);
		tvYJCS = (TextView) findViewById(R.id.tvYJCS);
		tvSYJE = (TextView) findViewById(R.id.tvSYJE);

		getZYJL();
	}

	private void getZYJL() {
		List<Prestore> tempList = HospitalDataStore.getPrestores();
		// The background request is made only when the cache is empty or missing; otherwise the
		// callback is called directly with null.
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
				// Values longer than 10 characters are cut to their first 10; blank ones are kept
				// unchanged.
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
			// Only the first record's stay is queried.
			String currentZYID = prestoreList.get(0).getZYID();
			getInpatientPaymentDetails(currentZYID);
		} else {
			CommonUtils.showToast("找不到该用户的住院记录!", false);
		}
	}

	final void getInpatientPaymentDetails(String zyid) {
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage m = ThreadMessage.createThreadMessage(
				"getInpatientPaymentFinished",
				OperateCode.i_getInpatientPaymentDetails);
		// Only the ZYID is sent, in StringData1.
		m.setStringData1(zyid);
		sendToBackgroud(m);
	}

	public void getInpatientPaymentFinished(ThreadMessage msg) {
		hideProgressDialog();
		List<InpatientPayment> tempList = HospitalDataStore
				.getInpatientPayments();
		if (tempList != null && tempList.size() != 0) {
			
			// For payments of 100 and 50 whose first entry has zfye 30, the screen shows a count
			// of 2 and a remaining amount of 30.0.
			Double jeCount = 0.0;
			Double syje = 0.0;
			for(int i = 0;i<tempList.size();i++){
				jeCount += Double.valueOf(tempList.get(i).getYjje());
				if(i == 0){
					// The remaining balance comes from the first entry only; later entries add
					// only to the total.
					syje = Double.valueOf(tempList.get(0).getZfye());
				}
			}
			// The sum is rounded to two places, so amounts of 100 and 50 display as "150.0元".
			tvYJJE.setText(CommonUtils.roundTo2(jeCount)+"元");
			tvYJCS.setText(String.valueOf(tempList.size()) + "次");
			// This value is not rounded: String.valueOf(Double) gives "30.0" for 30.
			tvSYJE.setText(String.valueOf(syje)+"元");
		} else {
			// On an empty result the three fields keep their previous text.
			CommonUtils.showToast("抱歉,找不到数据!", false);
		}
	}

	@Override
	protected void initEvents() {
		btnHospitalization.setOnClickListener(new ZYPrestoreClickListener(this));
	}
}
