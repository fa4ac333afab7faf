/*
 * Switches the login screen from the login panel to the direct panel, swapping the two button
 * highlights and sliding both panels in.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class LoginDirectSwitchClickListener implements View.OnClickListener {
    final LX_LoginActivity activity;

    LoginDirectSwitchClickListener(LX_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Acts only when the direct panel is GONE, which is how LoginSwitchClickListener hides it,
        // so a second tap changes nothing.
        if (activity.linDirect.getVisibility() == View.GONE) {
            activity.linDirect.setVisibility(View.VISIBLE);
            activity.linlogin.setVisibility(View.GONE);
            activity.btnDirectYuYue.setBackgroundColor(CommonUtils.getColor2(
                    R.color.btn_colors_press));
            activity.btnLoginYuYue.setBackgroundColor(CommonUtils.getColor2(
                    R.color.btn_colors_normal));
            // The incoming panel gets 0 and the outgoing one gets 1, the same pairing
            // LoginSwitchClickListener uses with slideOut.
            CommonUtils.slideIn(activity.linDirect, 0);
            CommonUtils.slideIn(activity.linlogin, 1);
        }
    }
}
