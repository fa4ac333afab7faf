/*
 * Switches the floor map screen to its image view. It shows imgfloor, hides textfloor, highlights
 * btnNew over btnOld, then closes the soft keyboard.
 */
package com.lenovo.masses.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

final class FloorMapShowSearchClickListener implements View.OnClickListener {
    final LX_Hos_FloorMapActivity activity;

    FloorMapShowSearchClickListener(LX_Hos_FloorMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.imgfloor.setVisibility(View.VISIBLE);
        activity.textfloor.setVisibility(View.GONE);
        activity.btnNew.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_press));
        activity.btnOld.setBackgroundColor(CommonUtils.getColor2(R.color.btn_colors_normal));
        // Using the decor view's window token hides the keyboard whichever field has focus.
        // getSystemService can return null, hence the check that follows.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
