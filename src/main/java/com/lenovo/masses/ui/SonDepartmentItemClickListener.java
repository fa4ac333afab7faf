/*
 * Opens a schedule screen for a tapped sub-list row. In saved-doctor mode it passes the doctor's
 * id, name and department name to the by-day doctor schedule; otherwise it passes the
 * sub-department's BMID and ZKBM to the department schedule.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.domain.BigDepartment;
import com.lenovo.masses.domain.MyDoctor;
import com.lenovo.masses.domain.SmallDepartment;

final class SonDepartmentItemClickListener implements AdapterView.OnItemClickListener {
	final LX_YuYueMainActivity activity;

	SonDepartmentItemClickListener(LX_YuYueMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// DepartmentItemClickListener sets isMyDoctor, and the flag decides whether position
		// indexes listMyDoctor or listSonDepartment.
		if (activity.isMyDoctor) {
			bundle.putString("DoctorId", ((MyDoctor) activity.listMyDoctor.get(position))
					.getRYKID());
			bundle.putString("DoctorName", ((MyDoctor) activity.listMyDoctor.get(position))
					.getXM());
			bundle.putString("DepartnentName",
					((MyDoctor) activity.listMyDoctor.get(position)).getXZKMC());
			activity.startCOActivity(LX_YuYueDoctorArrangeByDayActivity.class,
					bundle);
		} else {
			// DEPERTMENT_TYPE is 1 only when the selected top department is row 1 and that row's
			// name is 专病 (special disease); every other case sends 0.
			if (activity.adapter.getSelectedPosition() == 1
					&& ((BigDepartment) activity.listDepartment.get(1)).getMC()
							.equals("专病")) {
				bundle.putInt("DEPERTMENT_TYPE", 1);
			} else {
				bundle.putInt("DEPERTMENT_TYPE", 0);
			}
			bundle.putString("DM", ((SmallDepartment) activity.listSonDepartment.get(position))
					.getBMID());
			bundle.putString("Name", ((SmallDepartment) activity.listSonDepartment.get(position))
					.getZKBM());
			activity.startCOActivity(LX_YuYueDepartmentArrangeActivity.class,
					bundle);
		}
	}
}
