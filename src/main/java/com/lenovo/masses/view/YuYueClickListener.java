/*
 * Opens LX_YuYueHistoryListActivity with three string extras taken from the stored patient, then
 * dismisses the currentDialog of the BroadSideDialog that created this listener.
 */
package com.lenovo.masses.view;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.ui.LX_YuYueHistoryListActivity;

final class YuYueClickListener implements android.view.View.OnClickListener {

    YuYueClickListener(BroadSideDialog broadSideDialog) {
        this.dialog = broadSideDialog;
    }

    final BroadSideDialog dialog;

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // HospitalDataStore.getPatient() must return a patient here; it is called again for each
        // value.
        bundle.putString("patientName", HospitalDataStore.getPatient().getBRBH());
        // Falls back to getYDDH only when getLXDH is null; an empty LXDH is still used.
        bundle.putString("phoneNumber", HospitalDataStore.getPatient().getLXDH() != null ? HospitalDataStore.getPatient().getLXDH() : HospitalDataStore.getPatient().getYDDH());
        // The type is always the string "2".
        bundle.putString("type", "2");
        BaseActivity.currentActivity.startCOActivity(LX_YuYueHistoryListActivity.class, bundle);
        this.dialog.currentDialog.dismiss();
    }
}
