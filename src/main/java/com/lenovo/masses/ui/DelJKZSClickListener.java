/*
 * Click handler that delegates straight to the activity's delJKZSByZSBH and holds no state besides
 * the activity reference.
 */
package com.lenovo.masses.ui;

import android.view.View;

final class DelJKZSClickListener implements View.OnClickListener {

    // 外部引用
    final LX_ChatAddJKZSActivity activity;

    // 外部引用
    DelJKZSClickListener(LX_ChatAddJKZSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.delJKZSByZSBH();
    }

}
