/*
 * Opens a web page showing a doctor's business card when a doctor avatar in the group chat is
 * tapped.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_ChatQLActivity;
import com.lenovo.masses.ui.LX_DoctorBusinessCardWebActivity;

final class DoctorCardClickListener implements View.OnClickListener {
    DoctorCardClickListener(ChatQlAdapter adapter) {
        this.outerAdapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The page address is built by appending the YSYHID of
        // LX_ChatQLActivity.currentPatientFriends to a fixed base address. No data from the tapped
        // message is used.
        BaseActivity.currentActivity.startCOActivity(LX_DoctorBusinessCardWebActivity.class, "URL", "http://api.clinic.example/testd/" + LX_ChatQLActivity.currentPatientFriends.getYSYHID());
    }

    final ChatQlAdapter outerAdapter;
}
