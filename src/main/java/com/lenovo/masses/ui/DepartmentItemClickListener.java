/*
 * Handles taps in the department list: row 0 switches the sub-list to the user's saved doctors,
 * and any other row loads that department's sub-departments. The isMyDoctor flag set here tells
 * SonDepartmentItemClickListener which list the sub-list rows come from.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.domain.BigDepartment;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.MyDoctorAdapter;
import com.lenovo.masses.utils.CommonUtils;

final class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
	final LX_YuYueMainActivity activity;

	DepartmentItemClickListener(LX_YuYueMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view,
			int position, long l) {
		// The stored selection is read later by SonDepartmentItemClickListener to decide
		// DEPERTMENT_TYPE.
		activity.adapter.setSelectedPosition(position);
		activity.adapter.notifyDataSetChanged();

		if (position == 0) {
			activity.isMyDoctor = true;
			activity.listSonDepartment.clear();

			String myDoctorList = CommonUtils.getPref("MyDoctorList");
			// When the MyDoctorList pref is blank, listMyDoctor keeps whatever it held before.
			if (!CommonUtils.isBlank(myDoctorList)) {
				activity.listMyDoctor = ResponseParser
						.parseMyDoctorList(myDoctorList);
			}

			// The toast is only a notice; the adapter is still built and installed below.
			if (activity.listMyDoctor == null
					|| activity.listMyDoctor.size() == 0) {
				CommonUtils.showToast("没有常约医生！", false);
			}
			MyDoctorAdapter myDoctorAdapter = new MyDoctorAdapter(
					activity.listMyDoctor);
			activity.lvSonDepartment.setAdapter(myDoctorAdapter);
			myDoctorAdapter.notifyDataSetChanged();
		} else {
			activity.isMyDoctor = false;
			activity.lvSonDepartment.setAdapter(activity.sonAdapter);
			activity.getSmallDepartmentDate(
					((BigDepartment) activity.listDepartment.get(position))
							.getDM());
		}
	}
}
