/*
 * Acts on DownloadThread messages on the thread whose Looper was current when AppUpdater was
 * built. Code 1 copies progress into the progress bar. Code 2 opens the package installer only if
 * the file carries this app's package name and signatures. Code 3 shows a failure toast and, under
 * forceUpdate, shows the update dialog again. Other codes are ignored.
 */
package com.lenovo.masses.publics.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.lenovo.masses.utils.CommonUtils;

import java.io.File;
import java.util.Arrays;

/**
 * 下载进度与完成处理Handler
 */
final class UpdateHandler extends Handler {
	final AppUpdater owner;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 更新进度
			owner.progressBar.setProgress(owner.progress);
			break;
		case 2: // 下载完成
			File AFile = new File(owner.downloadDir, owner.fileName);
			// A missing file or one that fails the check is not installed, and nothing is shown to
			// the user.
			if (AFile.exists() && matchesInstalledPackage(AFile)) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(
						Uri.parse("file://" + AFile.toString()),
						"application/vnd.android.package-archive");
				owner.context.startActivity(intent);
			}
			break;
		case 3: // 下载失败
			CommonUtils.showToast("下载失败,请检查网络或重试！", false);
			// A forced update is offered again, since it cannot be skipped.
			if (AppUpdater.forceUpdate) {
				owner.checkUpdate();
			}
			break;
		}

	}

	UpdateHandler(AppUpdater owner) {
		super();
		this.owner = owner;
	}

	/**
	 * 安装包的包名与签名须与当前应用一致
	 */
	private boolean matchesInstalledPackage(File apk) {
		Context context = owner.context;
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(),
				PackageManager.GET_SIGNATURES);
		// getPackageArchiveInfo gives null for a file it cannot parse. An archive with no
		// signatures or another package name is refused.
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !context.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals compares in order, so both signature arrays must match element for
			// element.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
