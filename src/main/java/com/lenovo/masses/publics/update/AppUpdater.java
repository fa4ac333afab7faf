/*
 * Checks for an app update and drives its download and install. checkUpdate compares the value
 * from RegionHolder.getCityId with the installed version code and shows an UpdateDialog whose
 * buttons hand off to UpdateClickListener and CancelClickListener. UpdateClickListener sets
 * progressDialog and progressBar, then starts a DownloadThread that streams the file at
 * RegionHolder.getCityName. The thread reports to UpdateHandler with codes 1 for progress, 2 for
 * done and 3 for failure, and UpdateHandler reads progress, downloadDir and fileName back from
 * this object.
 */
package com.lenovo.masses.publics.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.data.RegionHolder;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * ClassName: AppUpdater Description: 升级检测
 */
@SuppressLint("HandlerLeak")
public final class AppUpdater {

	Dialog progressDialog; // 进度Dialog
	/**
	 * UpdateHandler rebuilds the file from this name and downloadDir to find the finished
	 * download.
	 */
	String fileName = "Park"; // 存储文件名
	String downloadDir; // 存储文件夹
	int progress; // 下载进度
	ProgressBar progressBar; // 通知条进度
	boolean cancelled = false; // 下载取消
	/**
	 * Captured when the object is created, so the dialogs and the install intent use the activity
	 * that was current then.
	 */
	Context context = BaseActivity.currentActivity;
	/**
	 * Static and reset on each hasNewVersion call. The cancel listener and UpdateHandler read it
	 * to decide whether skipping is allowed.
	 */
	public static boolean forceUpdate = false;

	/**
	 * 检查升级
	 */
	public final void checkUpdate() {
		if (hasNewVersion()) {
			final UpdateDialog dialog = new UpdateDialog(BaseActivity.currentActivity);
			dialog.show();

			// 确定更新按钮
			Button btnUpdate = (Button) dialog.findViewById(R.id.btnUpdate);
			btnUpdate.setOnClickListener(new UpdateClickListener(this, dialog));

			// 更新取消
			Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new CancelClickListener(this, dialog));

			// 升级说明显示
			String hospintalName = RegionHolder.getHospitalName();
			// When the name is blank, the dialog keeps its layout's own text.
			if (!CommonUtils.isBlank(hospintalName)) {
				TextView tvUpdateContent = (TextView) dialog.findViewById(R.id.tvUpdateContent);
				tvUpdateContent.setText(hospintalName);
			}
		}
	}

	/**
	 * 是有有新版本 判断当前版本，与现在的版本比较
	 */
	public static boolean hasNewVersion() {
		// 默认有新版本
		boolean hasNewVersion = true;
		// Equal values mean no update: a value of 12 against installed 12 gives false, while 13
		// gives true.
		if (RegionHolder.getCityId() <= CommonUtils.getAppVersionCode()) {
			hasNewVersion = false;
		}
		// 是否强制升级，1代表强制升级
		int forceUpdateNum = RegionHolder.getHospitalId();
		// Any value other than 1 clears the flag, so it reflects the latest call.
		if (forceUpdateNum ==1) {
			forceUpdate = true;
		} else {
			forceUpdate = false;
		}
		return hasNewVersion;
	}

	/**
	 * 下载线程
	 */
	final class DownloadThread extends Thread {
		public final void run() {
			try {
				// Without mounted external storage nothing is downloaded, and the failure is
				// reported as for an I/O error.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					String sdcard = Environment.getExternalStorageDirectory()
							+ "/";
					// Set here on the worker thread before message 2 is sent, since UpdateHandler
					// needs it to locate the file.
					downloadDir = sdcard + "download";
					// 获取URL
					URL myURL = new URL(RegionHolder.getCityName());
					URLConnection conn = myURL.openConnection();
					HttpURLConnection http = (HttpURLConnection) conn;
					http.connect();

					int fileSize = conn.getContentLength();
					InputStream is = http.getInputStream();
					File filedir = new File(downloadDir);
					if (!filedir.exists()) {
						// mkdir creates only the last directory level.
						filedir.mkdir();
					}

					File AFile = new File(downloadDir, fileName);
					FileOutputStream fos = new FileOutputStream(AFile);
					byte[] buffer = new byte[1024];

					int numread;
					int numIn = 0;
					// The loop ends at end of stream or, after a write, once ConfirmExitListener
					// has set cancelled. A cancelled download sends no completion message.
					do {
						// 读数据
						numread = is.read(buffer);
						numIn += numread;
						// For example, 51200 of 204800 bytes gives 0.25 × 100, so progress is 25.
						progress = (int) (((float) numIn / (float) fileSize) * 100);
						// 更新进度条
						handler.sendEmptyMessage(1);
						// read returns -1 at end of stream. That stops the loop and asks
						// UpdateHandler to verify and install the file.
						if (numread <= 0) {
							// 下载完毕
							handler.sendEmptyMessage(2);
							break;
						}
						// 写入文件
						fos.write(buffer, 0, numread);
					} while (!cancelled);

					// 关闭流
					fos.close();
					is.close();
				} else {
					handler.sendEmptyMessage(3);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(3);
			} catch (IOException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(3);
			}
			// Reached after success, cancellation or either caught exception, so the progress
			// dialog closes in each of those cases.
			progressDialog.dismiss();
		}
	}

	/**
	 * 更新处理
	 */
	private Handler handler = new UpdateHandler(this);

}
