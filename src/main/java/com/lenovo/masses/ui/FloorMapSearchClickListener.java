/*
 * Starts a department search on the floor map screen, unless the search box is empty or holds only
 * whitespace.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.utils.CommonUtils;

final class FloorMapSearchClickListener implements View.OnClickListener {
    final LX_Hos_FloorMapActivity activity;

    FloorMapSearchClickListener(LX_Hos_FloorMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The text is trimmed first, so "   " counts as empty; it shows the prompt toast instead
        // of calling search.
        if ("".equalsIgnoreCase(activity.etSearch.getText().toString().trim())
                || activity.etSearch.getText().toString() == null) {
            CommonUtils.showToast("请输入查找科室名称！", false);
        } else {
            activity.search();
        }
    }
}
