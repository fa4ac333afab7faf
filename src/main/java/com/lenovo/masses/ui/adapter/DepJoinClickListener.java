/*
 * Asks for confirmation before joining a patient group: shows a dialog naming the group at the
 * captured position, with cancel wired to DepJoinCancelListener and confirm to
 * DepJoinConfirmListener.
 */
package com.lenovo.masses.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.lenovo.masses.base.BaseActivity;

final class DepJoinClickListener implements View.OnClickListener {
	final PatientFriendsByDepAdapter adapter;
	private final int position;

	DepJoinClickListener(PatientFriendsByDepAdapter adapter, int position) {
		this.position = position;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is built on the static BaseActivity.currentActivity, which must hold a live
		// activity when the row is tapped.
		new AlertDialog.Builder(
				BaseActivity.currentActivity)
				.setTitle("提示")
				.setMessage(
						"申请加入[" + adapter.getItemAt(position).getHYHMC() + "]的患友会吗？")
				.setNegativeButton("取消", new DepJoinCancelListener(this))
				.setPositiveButton("确定", new DepJoinConfirmListener(this, position))
				.show();

	}

}
