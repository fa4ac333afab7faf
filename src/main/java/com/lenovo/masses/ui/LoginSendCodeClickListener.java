/*
 * Requests an SMS verification code. It rejects an empty phone number, locks the button, records a
 * time 99 seconds ahead, starts a countdown of the same length and then calls getYZM.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.utils.CommonUtils;

import java.util.Date;

final class LoginSendCodeClickListener implements View.OnClickListener {
    final LX_LoginActivity activity;

    LoginSendCodeClickListener(LX_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if ("".equalsIgnoreCase(activity.etPhoneNumber.getText().toString().trim())
                || activity.etPhoneNumber.getText().toString() == null) {
            CommonUtils.showToast("手机号码不能为空！", false);
            return;
        }
        // The button is greyed out and made unclickable before the request, so repeated taps
        // during the countdown cannot send again.
        activity.btnYanZheng.setBackgroundResource(R.drawable.s_gray_button);
        activity.btnYanZheng.setClickable(false);
        Date date = new Date();
        // 99000 ms is 99 seconds. UserSession stores now plus that span, which is the same length
        // as the timer started below.
        UserSession.setLastLogin(new Date(date.getTime() + 99000L));
        activity.time = activity.new SmsCountDownTimer(99000L);
        activity.time.start();
        activity.getYZM();
    }
}
