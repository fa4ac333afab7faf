/*
 * Opens a confirmation dialog naming the contact at the captured position; cancel only dismisses
 * it, while confirm hands the same position to ConfirmDeleteListener for removal.
 */
package com.lenovo.masses.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;

final class ContactDeleteListener implements View.OnClickListener {
	ContactDeleteListener(CommGuaHaoAdapter commGuaHaoAdapter, int position) {
		this.adapter = commGuaHaoAdapter;
		this.position = position;
	}
	
	/**
	 * Exposed to ConfirmDeleteListener, which reaches the contact list and the Gson instance
	 * through it.
	 */
	final CommGuaHaoAdapter adapter;
	
	private final int position;

	public final void onClick(View v) {
		new AlertDialog.Builder(BaseActivity.currentActivity)
		.setTitle("提示")
		.setMessage("确定删除联系人" + adapter.getItemAt(position).getName() + "吗？")
		.setNegativeButton("取消", new CancelDialogListener(this))
		.setPositiveButton("确定", new ConfirmDeleteListener(this, position))
		.show();
	}
}
