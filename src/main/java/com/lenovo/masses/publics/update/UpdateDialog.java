/*
 * Update dialog using the update_activity layout with a transparent background, wrapped to its
 * content and centred. Neither the back key nor an outside touch closes it, so only its own
 * buttons can dismiss it.
 */
package com.lenovo.masses.publics.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lenovo.masses.R;

/**
 * ClassName: UpdateDialog
 * Description: 升级对话框
 */
public class UpdateDialog extends Dialog {

	public UpdateDialog(Context context) {
		super(context);
		this.setContentView(R.layout.update_activity);
		Window window = getWindow();

		// 去掉手机默认的背景
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		// Changes to lp take effect only once written back here.
		window.setAttributes(lp);
	}
}
