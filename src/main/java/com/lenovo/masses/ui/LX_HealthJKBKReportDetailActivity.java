/*
 * Shows the introduction, reference values and clinical meaning for one lab test. initViews takes
 * the test id and name from the intent, finds the three buttons and three text views, then
 * requests the detail. getHealthReportDetailFinished reads the result from DataHolder and fills
 * the three text views. Each button gets its own click listener class, which receives this
 * activity.
 */
package com.lenovo.masses.ui;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DataHolder;
import com.lenovo.masses.domain.HealthReportDetail;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

public class LX_HealthJKBKReportDetailActivity extends BaseActivity {

	public static final String REPORT_NAME = "reportName";
	public static final String ID = "Id";

	Button btnJieshao, btnCankao, btnYiyi;

	TextView tvjieshao,tvCankao,tvYiyi;

	private String depertmentName;
	private String Id;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_health_jkbk_report_detail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);

		// 获得传递参数
		depertmentName = getIntent().getStringExtra(REPORT_NAME);
		// The keys are "reportName" and "Id", the same values the test-list and search screens put
		// in their bundles.
		Id = getIntent().getStringExtra(ID);
		mTopBar.setTitle(depertmentName);

		// 找到各个按钮以及textview
		btnJieshao = (Button) findViewById(R.id.btn_jieshao);
		btnCankao = (Button) findViewById(R.id.btn_cankao);
		btnYiyi = (Button) findViewById(R.id.btn_yiyi);
		tvjieshao = (TextView) findViewById(R.id.tvJieshao);
		tvCankao = (TextView) findViewById(R.id.tvCankao);
		tvYiyi = (TextView) findViewById(R.id.tvYiyi);
		// 请求数据
		getHealthReportDetailData();
	}
	
	private void getHealthReportDetailData() {
		showProgressDialog(R.string.ProgressDialog_string);
		// The first argument matches getHealthReportDetailFinished below.
		final ThreadMessage msg = ThreadMessage.createThreadMessage("getHealthReportDetailFinished",
				OperateCode.i_getHealthReportDetail);
		msg.setStringData1(Id);
		sendToBackgroud(msg);
	}

	public void getHealthReportDetailFinished(ThreadMessage msg) {
		hideProgressDialog();

		HealthReportDetail result = DataHolder.getHealthReportDetail();
		if (result == null) {
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			// The replace targets the two-character sequences backslash-r and backslash-n written
			// as literal text in the field, not real line breaks, and turns each pair into a
			// newline before the text is parsed as HTML. The same conversion is applied to all
			// three fields.
			tvjieshao.setText(Html.fromHtml(result.getJS().replace("\\r\\n", "\n")));
			tvCankao.setText(Html.fromHtml(result.getCKZ().replace("\\r\\n", "\n")));
			tvYiyi.setText(Html.fromHtml(result.getLCYY().replace("\\r\\n", "\n")));

		}

	}

	@Override
	protected void initEvents() {
		btnJieshao.setOnClickListener(new ReportDetailIntroClickListener(this));
		btnCankao.setOnClickListener(new ReportDetailReferenceClickListener(this));
		btnYiyi.setOnClickListener(new ReportDetailMeaningClickListener(this));
	}

}
