/*
 * Shows one health news article: it reads a title and an Id from the launching Intent, asks a
 * background task for the article with that Id, and fills the title, time, image and body views
 * when the task calls back. The result is not taken from the callback's message but from
 * HealthNewsCache, so the background work must store the article there before
 * getHealthNewsDataFinished runs.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HealthNewsCache;
import com.lenovo.masses.domain.HealthNews;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.publics.asynimageview.AsynImageView;
import com.lenovo.masses.utils.CommonUtils;

public class LX_HealthZXNewsActivity extends BaseActivity {
	public static final String NAME = "name";
	public static final String ID = "Id";
	public static String Id;

	private String depertmentName;
	private TextView tvNewsTitle;
	private TextView tvNewsTime;
	private AsynImageView ivNewsImage;
	private TextView tvNewsText;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_healthclass_news_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		Intent intent = getIntent();
		// Read under the literal key "Name", the same key LX_HealthZXSpecialActivity writes
		// through its own NAME constant.
		depertmentName = intent.getStringExtra("Name");
		Id = intent.getStringExtra(ID);
		mTopBar.setTitle(depertmentName);
		tvNewsTitle = (TextView) findViewById(R.id.news_Title);
		tvNewsTime = (TextView) findViewById(R.id.news_Time);
		ivNewsImage = (AsynImageView) findViewById(R.id.news_Image);
		tvNewsText = (TextView) findViewById(R.id.news_Text);

		getHealthNewsData();
	}

	@Override
	protected void initEvents() {

	}
	
	private void getHealthNewsData()
	{
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage msg = ThreadMessage.createThreadMessage(
				"getHealthNewsDataFinished" , OperateCode.i_getHealthNewsData);
		// The article Id travels in the message's first string slot; if the Intent has no such
		// extra, getStringExtra leaves it null.
		msg.setStringData1(Id);
		sendToBackgroud(msg);
	}
	
	public void getHealthNewsDataFinished(ThreadMessage msg)
	{
		hideProgressDialog();
		HealthNews healthNews = HealthNewsCache.getHealthNews();
		// A null cache entry counts as a failed load: only a toast is shown, and the views keep
		// their layout defaults.
		if (healthNews == null) {
			CommonUtils.showToast("获取数据失败！" , false);
		}else{
			tvNewsTitle.setText(healthNews.getBT().trim());
			ivNewsImage.setImageUrl(healthNews.getIMGURL());
			tvNewsTime.setText(healthNews.getCJSJ());
			tvNewsText.setText(healthNews.getNR());
		}
	}
}
