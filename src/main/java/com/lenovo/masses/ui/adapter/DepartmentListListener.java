/*
 * Handles the consult button by opening the department list screen. It passes TYPE "2" and the
 * tapped record's ZT and NR as the theme title and content, which the doctor list later forwards
 * to the chat screen.
 */
package com.lenovo.masses.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.ui.LX_ChatDepartmentListActivity;

/**
  * 会诊监听函数
 */
final class DepartmentListListener implements View.OnClickListener {
    DepartmentListListener(ChatJkzsExpandAdapter adapter, int position) {
        this.outerAdapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
    	Bundle arguments = new Bundle();
		arguments.putString("TYPE", "2");
		// Both fields are read from the adapter at tap time, at the position captured when the row
		// was bound.
		arguments.putString("THEME_BT", this.outerAdapter.getItemAt(this.position).getZT());
		arguments.putString("THEME_NR", this.outerAdapter.getItemAt(this.position).getNR());
		BaseActivity.currentActivity.startCOActivity(LX_ChatDepartmentListActivity.class, arguments);
    }

    final ChatJkzsExpandAdapter outerAdapter;
    private final int position;
}
