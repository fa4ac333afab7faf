/*
 * Opens the sign-in screen when the phone is shaken, but only if a patient is logged in.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;

import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.utils.ShakeDetector;
import com.lenovo.masses.utils.CommonUtils;

final class SignInCallback implements ShakeDetector.ShakeListener {
	final LX_MainActivity activity;

	SignInCallback(LX_MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onShake() {
		// A patient is logged in when HospitalDataStore holds one; otherwise only a toast is
		// shown.
		boolean flag = HospitalDataStore.getPatient() != null;
		if (!flag) {
			CommonUtils.showToast("请您先登录,再使用摇一摇!", false);
		} else {
			// The next screen gets the patient's BRBH and LXDH values and a type of "2".
			Bundle bundle = new Bundle();
			bundle.putString("patientNum", HospitalDataStore.getPatient()
					.getBRBH());
			bundle.putString("phoneNumber", HospitalDataStore.getPatient()
					.getLXDH());
			bundle.putString("type", "2");
			activity.startCOActivity(LX_QiandaoActivity.class, bundle);
		}
	}
}
