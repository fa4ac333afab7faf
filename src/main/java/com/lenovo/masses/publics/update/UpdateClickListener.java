/*
 * Confirm button of the update dialog. It closes that dialog, builds a progress dialog from
 * softupdate_progress, stores the dialog and its progress bar on AppUpdater, and starts a
 * DownloadThread.
 */
package com.lenovo.masses.publics.update;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lenovo.masses.R;

/**
 * 确定更新
 * 
 */
final class UpdateClickListener implements android.view.View.OnClickListener {
	private final UpdateDialog dialog;

	final AppUpdater owner;

	UpdateClickListener(AppUpdater owner, UpdateDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
		// 弹出固定显示通知条
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
		builder.setCancelable(false);
		builder.setTitle(R.string.soft_updating);
		// 加载自定义进度条布局
		View progressView = LayoutInflater.from(owner.context).inflate(
				R.layout.softupdate_progress, null);
		// 定义进度条
		owner.progressBar = (ProgressBar) progressView
				.findViewById(R.id.update_progress);

		builder.setView(progressView);
		builder.setNegativeButton(R.string.soft_update_cancel,
				new ConfirmExitListener(owner));
		// These fields must be stored before the thread starts. DownloadThread dismisses
		// progressDialog and UpdateHandler writes into progressBar.
		owner.progressDialog = builder.create();

		// 不能用返回键取消
		owner.progressDialog.setCancelable(false);
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.show();

		// 新线程下载
		owner.new DownloadThread().start();
	}
}
