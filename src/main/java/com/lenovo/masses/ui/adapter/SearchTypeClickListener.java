/*
 * Click handler for one entry of the search-history list, where each entry is a keyword=type
 * string. The handler opens the search screen for that type with the keyword as an extra. It then
 * moves the entry to the front of the semicolon-separated SEARCH_TYPE preference and finishes the
 * current activity.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDiseaseSearchListActivity;
import com.lenovo.masses.ui.LX_HealthJKBKDrugSearchListActivity;
import com.lenovo.masses.ui.LX_Hos_FloorMapActivity;
import com.lenovo.masses.ui.LX_MainSearchActivity;
import com.lenovo.masses.ui.LX_YuYueDoctorSearchActivity;
import com.lenovo.masses.utils.CommonUtils;

final class SearchTypeClickListener implements View.OnClickListener {
	SearchTypeClickListener(HistorySearchAdapter snippetlistadapter, int i) {

		adapter = snippetlistadapter;

		position = i;
	}

	@Override
	public final void onClick(View v) {
		final String txt = adapter.getItemAt(position);
		if (!CommonUtils.isBlank(txt)) {
			final String txtHistory = CommonUtils.getPref("SEARCH_TYPE");
			// The entry must contain '='; otherwise split yields one element and index 1 throws
			// ArrayIndexOutOfBoundsException.
			final String extra = txt.split("=")[1];
			final String keyword = txt.split("=")[0];
			String newhistory="";
			// drop any earlier history entry for this keyword, whatever its type
			if(txtHistory.indexOf(keyword)>=0){
				newhistory=LX_MainSearchActivity.withoutEntries(txtHistory, keyword);
			}else{
				newhistory=txtHistory;
			}
			// Type 1 opens LX_YuYueDoctorSearchActivity with the SEARCH_DOCTOR_NAME extra. Types 2
			// and 3 open the disease and drug search lists with the condition extra. Any other
			// type opens LX_Hos_FloorMapActivity and is stored back as =4.
			if(extra.equals("1")){
				BaseActivity.currentActivity.startCOActivity(LX_YuYueDoctorSearchActivity.class, "SEARCH_DOCTOR_NAME", keyword );
				String key=txt.split("=")[0]+"=1";
				// The fresh entry goes first. For example, key aspirin=3 with remaining history
				// flu=2 stores aspirin=3;flu=2, and the key is stored alone when nothing remains.
				if(CommonUtils.isBlank(newhistory))
					CommonUtils.putPref("SEARCH_TYPE", key);
				else
					CommonUtils.putPref("SEARCH_TYPE", key+";"+newhistory);
			}else if(extra.equals("2")){
				BaseActivity.currentActivity.startCOActivity(LX_HealthJKBKDiseaseSearchListActivity.class, "condition", keyword);
				String key=txt.split("=")[0]+"=2";
				if(CommonUtils.isBlank(newhistory))
					CommonUtils.putPref("SEARCH_TYPE", key);
				else
					CommonUtils.putPref("SEARCH_TYPE", key+";"+newhistory);
			}else if(extra.equals("3")){
				BaseActivity.currentActivity.startCOActivity(LX_HealthJKBKDrugSearchListActivity.class, "condition", keyword);
				String key=txt.split("=")[0]+"=3";
				if(CommonUtils.isBlank(newhistory))
					CommonUtils.putPref("SEARCH_TYPE", key);
				else
					CommonUtils.putPref("SEARCH_TYPE", key+";"+newhistory);
			}else {
				BaseActivity.currentActivity.startCOActivity(LX_Hos_FloorMapActivity.class, "condition", keyword);
				String key=txt.split("=")[0]+"=4";
				if(CommonUtils.isBlank(newhistory))
					CommonUtils.putPref("SEARCH_TYPE", key);
				else
					CommonUtils.putPref("SEARCH_TYPE", key+";"+newhistory);
			}

			// Finishing comes after the preference write, so the updated history is saved before
			// the current activity closes.
			BaseActivity.currentActivity.finish();
		}
	}

	final HistorySearchAdapter adapter;
	private final int position;
}
