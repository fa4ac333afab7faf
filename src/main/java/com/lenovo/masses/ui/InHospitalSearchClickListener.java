/*
 * Fetches records for the card number typed in edtSearch by passing the trimmed text to getZYD.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class InHospitalSearchClickListener implements View.OnClickListener {
    final LX_InHospitalActivity activity;

    InHospitalSearchClickListener(LX_InHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String KH = activity.edtSearch.getText().toString().trim();
        // Empty or blank input shows a prompt toast and returns before any request is made.
        if (CommonUtils.isBlank(KH)) {
            CommonUtils.showToast("请先输入健康卡号!", false);
            return;
        }
        activity.getZYD(KH);
    }
}
