/*
 * Builds the About screen: it shows the top bar titled "关于", hides the bottom bar, prints the
 * version label followed by the app's version name, and wires the declaration and update buttons
 * to listener objects that each receive this activity. getUpdate handles the message that ends an
 * update check: it closes the progress dialog, then either starts the updater's check or shows a
 * toast saying the app is already current.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.base.BaseApp;
import com.lenovo.masses.data.UserSession;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.publics.update.AppUpdater;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 关于界面
 */
public class LX_AboutActivity extends BaseActivity {
	private Button btn_about_law, btn_about_update;
	private TextView tv_about_version,tvChannelID;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_aboutactivity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitleText("关于");
		mBottombar.setVisibility(View.GONE);// 隐藏底部条
		this.btn_about_law = (Button) this.findViewById(R.id.btn_about_law);
		this.btn_about_update = (Button) this.findViewById(R.id.btn_about_update);
		this.tv_about_version = (TextView) this.findViewById(R.id.tv_about_version);
		this.tvChannelID = (TextView) this.findViewById(R.id.tvChannelID);
		// The version name is appended straight after the resource string, with no separator added
		// here.
		this.tv_about_version.setText(BaseApp.AppContext.getString(R.string.about_version)+ CommonUtils.getAppVersionName());
		String channelID = CommonUtils.getPref(UserSession.CHANNEL_ID_KEY);
		if(!CommonUtils.isBlank(channelID)){
		}
	}

	@Override
	protected void initEvents() {
		this.btn_about_law.setOnClickListener(new AboutDeclareClickListener(this));
		this.btn_about_update.setOnClickListener(new AboutUpdateClick(this));
	}
	/**
	 * The message argument is not read; the choice rests only on the static
	 * AppUpdater.hasNewVersion() result.
	 */
	public void getUpdate(ThreadMessage message) {
		this.hideProgressDialog();
		AppUpdater updater = new AppUpdater();
		if(AppUpdater.hasNewVersion()){
			updater.checkUpdate();
		}else{
			CommonUtils.showToast("当前是最新版本",false);
		}
	}

}
