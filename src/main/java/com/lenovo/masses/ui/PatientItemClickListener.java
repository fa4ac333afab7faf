/*
 * Switches the current patient when a different entry in the list is tapped. The chosen patient
 * becomes activity.patient and HospitalDataStore's patient, ConsumptionHolder is cleared, the
 * patient is saved as JSON under the "Patient" preference, and then the info views, the list
 * adapter and the isSwitch flag are updated.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lenovo.masses.data.ConsumptionHolder;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 就诊人选择列表点击事件监听器
 */
final class PatientItemClickListener implements AdapterView.OnItemClickListener {
	final LX_PersonalCenterActivity activity;

	PatientItemClickListener(LX_PersonalCenterActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Patients are compared by BRBH, so tapping the patient already selected does nothing, not
		// even the toast.
		if(!activity.listPatient.get(position).getBRBH().equals(activity.patient.getBRBH())){
			activity.patient=activity.listPatient.get(position);
            HospitalDataStore.setPatient(activity.patient);
            // Set to null so the holder keeps no consumption entry from the previous patient.
            ConsumptionHolder.setConsumption(null);
			CommonUtils.putPref("Patient",new com.google.gson.Gson().toJson(activity.patient));
			activity.initPatientInfo();
			activity.adapter.notifyDataSetChanged();
			activity.isSwitch=true;
			CommonUtils.showToast("账户切换成功！", false);
		}
	}
}
