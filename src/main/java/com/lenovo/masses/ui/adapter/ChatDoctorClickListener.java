/*
 * Opens the chat screen for the doctor whose row was tapped. It passes the doctor's YSYHID and
 * name, the adapter's theme title and content, and the flag "doctorList" in a Bundle.
 */
package com.lenovo.masses.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_ChatActivity;

final class ChatDoctorClickListener implements View.OnClickListener {
    ChatDoctorClickListener(ChatDoctorAdapter adapter, int position) {
        this.outerAdapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        // The item is looked up by the stored position when the tap happens, not when the row was
        // bound. The data comes from whatever is at that index in the adapter's list at click
        // time.
        arguments.putLong("YSYHID", this.outerAdapter.getItemAt(this.position).getYSYHID());
        arguments.putString("DOCTOR_NAME", this.outerAdapter.getItemAt(this.position).getXM());
        arguments.putString("THEME_BT", this.outerAdapter.themeTitle);
        arguments.putString("THEME_NR", this.outerAdapter.themeContent);
        arguments.putString("FLAG", "doctorList");
        BaseActivity.currentActivity.startCOActivity(LX_ChatActivity.class, arguments);
    }

    final ChatDoctorAdapter outerAdapter;
    private final int position;
}
