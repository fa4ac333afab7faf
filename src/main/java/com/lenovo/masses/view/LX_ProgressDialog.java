/*
 * A loading dialog built on BaseActivity.currentActivity that shows a spinning image and a
 * caption. It has no title and sits centered on a transparent background. The back key cancels it
 * but taps outside do not, so a stray touch cannot close it while work is running.
 */
package com.lenovo.masses.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;

public class LX_ProgressDialog extends Dialog {
	private LX_ProgressDialog currentDialog = this;
	
	private ImageView ivLoading;
	private TextView tvNetWorkInfo;
		
	public LX_ProgressDialog(String info) {
		super(BaseActivity.currentActivity);		
		
		// requestWindowFeature has to come before setContentView, or the platform throws.
		currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.lx_networkinfo_view);
		
		// 窗口设置
		Window window = this.getWindow();
		//透明背景
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
				
		currentDialog.setCancelable(true);
		currentDialog.setCanceledOnTouchOutside(false);
								
		ivLoading = (ImageView) findViewById(R.id.ivLoading);	
		// The rotation is started in the constructor, so callers only need to show the dialog.
		Animation rotate=AnimationUtils.loadAnimation(BaseActivity.currentActivity, R.anim.rotate_loading);
	    ivLoading.startAnimation(rotate);	
		
		tvNetWorkInfo = (TextView) findViewById(R.id.tvNetWorkInfo);
		// info is shown exactly as given, and a null or empty string leaves the caption blank.
		tvNetWorkInfo.setText(info);
	}	
}
