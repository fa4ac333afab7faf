/*
 * Starts an update check from the About screen. A click shows a progress dialog, then hands the
 * activity's background sender a "getUpdate" ThreadMessage that carries OperateCode.i_UpdateURL.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;

/*.实现OnClickListener接口.*/
/*.按钮点击事件.*/
final class AboutUpdateClick implements View.OnClickListener {
	/*.外部类对象实例.*/
	final LX_AboutActivity aboutActivity;
	
	/*.初始化当前对象.*/
	AboutUpdateClick(LX_AboutActivity aboutActivity) {
		// Kept so the click can reach the activity's progress dialog and background methods.
		this.aboutActivity = aboutActivity;
	}
	
	/*.重写执行方法.*/
	public final void onClick(View v) {
		/*.显示进度条.*/
		this.aboutActivity.showProgressDialog(R.string.ProgressDialog_string);
		/*.创建检查更新的后台消息.*/
		ThreadMessage threadMessage = ThreadMessage.createThreadMessage("getUpdate", OperateCode.i_UpdateURL);
		/*.启动后台.*/
		this.aboutActivity.sendToBackgroud(threadMessage);
	}
}
