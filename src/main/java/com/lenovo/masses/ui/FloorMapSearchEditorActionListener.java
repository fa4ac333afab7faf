/*
 * Runs the floor map department search from the keyboard, on the send action or an Enter key
 * event. It applies the same empty-input check as the search button.
 */
package com.lenovo.masses.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lenovo.masses.utils.CommonUtils;

final class FloorMapSearchEditorActionListener implements TextView.OnEditorActionListener {
    final LX_Hos_FloorMapActivity activity;

    FloorMapSearchEditorActionListener(LX_Hos_FloorMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for many IME actions, which is why it is checked before its key code is
        // read.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if ("".equalsIgnoreCase(activity.etSearch.getText().toString().trim())
                    || activity.etSearch.getText().toString() == null) {
                CommonUtils.showToast("请输入查找科室名称！", false);
                // Returning false leaves the action unconsumed, so the system may still handle it.
                return false;
            }
            // Returns true only after search has run, which marks the action as consumed.
            activity.search();
            return true;
        }
        return false;
    }
}
