/*
 * Switches the login screen back from the direct panel to the login panel, swapping the two button
 * highlights and running slideOut on both panels.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class LoginSwitchClickListener implements View.OnClickListener {
    final LX_LoginActivity activity;

    LoginSwitchClickListener(LX_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Acts only when the login panel is GONE, so tapping it while it already shows does
        // nothing.
        if (activity.linlogin.getVisibility() == View.GONE) {
            activity.linDirect.setVisibility(View.GONE);
            activity.linlogin.setVisibility(View.VISIBLE);
            activity.btnLoginYuYue.setBackgroundColor(CommonUtils.getColor2(
                    R.color.btn_colors_press));
            activity.btnDirectYuYue.setBackgroundColor(CommonUtils.getColor2(
                    R.color.btn_colors_normal));
            // The incoming panel gets 0 and the outgoing one gets 1, mirroring the slideIn calls
            // in LoginDirectSwitchClickListener.
            CommonUtils.slideOut(activity.linlogin, 0);
            CommonUtils.slideOut(activity.linDirect, 1);
        }
    }
}
