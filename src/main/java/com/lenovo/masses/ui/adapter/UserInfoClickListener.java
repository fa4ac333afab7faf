/*
 * Opens the user-info screen for the tapped message's sender. It passes that message's HYHID
 * together with the PBAPP value of the current friend held by LX_ChatQLActivity.
 */
package com.lenovo.masses.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_ChatQLActivity;
import com.lenovo.masses.ui.LX_ChatUserInfoActivity;
import com.lenovo.masses.utils.CommonUtils;

final class UserInfoClickListener implements View.OnClickListener {
    UserInfoClickListener(ChatQlAdapter adapter, int position) {
        this.outerAdapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Everything is inside the try block, including the item lookup by position and the static
        // friend access. Any exception from them becomes a toast with this listener's own numbered
        // text instead of a crash.
        try {
            Bundle arguments = new Bundle();
            arguments.putString("HYHID", this.outerAdapter.getItemAt(this.position).getHYHID());
            arguments.putString("PBAPP", LX_ChatQLActivity.currentPatientFriends.getPBAPP());
            BaseActivity.currentActivity.startCOActivity(LX_ChatUserInfoActivity.class, arguments);
        } catch (Exception e) {
            CommonUtils.showToast("未知错误2!", false);
        }
    }

    final ChatQlAdapter outerAdapter;
    private final int position;
}
