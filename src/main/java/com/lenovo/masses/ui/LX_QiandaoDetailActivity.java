/*
 * Shows a sign-in receipt for the record held in CheckInCache.getCheckInByName(), in one of two
 * layouts chosen by the QIANDAO_TYPE extra. Type 1 fills the examination panel, with patient
 * details, room, appointment number, body part, diagnosis and note. Any other value fills the
 * clinic panel, with campus, department, doctor, number, times, address and room. The cached
 * record must be set before this screen starts, because init reads it without a null check.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.CheckInCache;
import com.lenovo.masses.domain.QiandaoByName;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 描述： 签到结果详情
 */
public class LX_QiandaoDetailActivity extends BaseActivity {
	private TextView tvNewsTitle, tvkeshi, louceng, Doctorname, zhenshi, num, name, time, showtime;
	private int qiandaoType = 0;
	public static final String QIANDAO_TYPE = "QIANDAO_TYPE";
	private ScrollView slMenZhen;
	private LinearLayout llTeJian;
	private TextView tvTJBRXM, tvTJBRXB, tvTJNL, tvTJFJMC, tvTJFJMCFZ;
	private TextView tvTJYYXH, tvJTJCBW, tvTJLCZD, tvTJBZ, tvTJFJWZ;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_qiandao_detail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("签到小票");
		mBottombar.setVisibility(View.GONE);

		Intent intent = this.getIntent();
		// A missing extra defaults to 0, which selects the clinic layout.
		this.qiandaoType = intent.getIntExtra(QIANDAO_TYPE, 0);
		tvNewsTitle = (TextView) findViewById(R.id.news_Title);
		tvkeshi = (TextView) findViewById(R.id.tvkeshi);
		louceng = (TextView) findViewById(R.id.louceng);
		Doctorname = (TextView) findViewById(R.id.doctorname);
		zhenshi = (TextView) findViewById(R.id.zhenshi);
		num = (TextView) findViewById(R.id.num);
		name = (TextView) findViewById(R.id.name);
		time = (TextView) findViewById(R.id.time);
		showtime = (TextView) findViewById(R.id.showtime);
		slMenZhen = (ScrollView) findViewById(R.id.slMenZhen);
		llTeJian = (LinearLayout) findViewById(R.id.llTeJian);

		tvTJBRXM = (TextView) findViewById(R.id.tvTJBRXM);
		tvTJBRXB = (TextView) findViewById(R.id.tvTJBRXB);
		tvTJNL = (TextView) findViewById(R.id.tvTJNL);
		tvTJFJMC = (TextView) findViewById(R.id.tvTJFJMC);
		tvTJFJMCFZ = (TextView) findViewById(R.id.tvTJFJMCFZ);

		tvTJYYXH = (TextView) findViewById(R.id.tvTJYYXH);
		tvJTJCBW = (TextView) findViewById(R.id.tvJTJCBW);
		tvTJLCZD = (TextView) findViewById(R.id.tvTJLCZD);
		tvTJBZ = (TextView) findViewById(R.id.tvTJBZ);
		tvTJFJWZ = (TextView) findViewById(R.id.tvTJFJWZ);
		init();
	}

	@Override
	protected void initEvents() {
	}

	private void init() {
		QiandaoByName qiandao = CheckInCache.getCheckInByName();
		if (this.qiandaoType == 1) {
			slMenZhen.setVisibility(View.GONE);
			llTeJian.setVisibility(View.VISIBLE);

			tvTJBRXM.setText(qiandao.getBRXM());
			// Only "1" (case-insensitive) shows male; every other value shows female.
			String sex = qiandao.getBRXB().equalsIgnoreCase("1") ? "男" : "女";
			tvTJBRXB.setText(sex);
			// If the birth date CSRQ cannot be turned into an age, the exception is logged and the
			// age field stays empty.
			try {
				int age = CommonUtils.getYearDiff(qiandao.getCSRQ());
				tvTJNL.setText(String.valueOf(age));
			} catch (Exception e) {
				e.printStackTrace();
			}

			tvTJFJWZ.setText(qiandao.getFJWZ());
			tvTJFJMC.setText(qiandao.getFJMC());
			tvTJFJMCFZ.setText(qiandao.getFJMC_FZ());
			tvTJYYXH.setText("预约号:" + qiandao.getYYXH());
			tvJTJCBW.setText("部位:" + qiandao.getJCBW());
			tvTJLCZD.setText("诊断:" + qiandao.getLCZD());
			// A blank note clears the field so no bare "注意:" prefix is shown.
			if (!CommonUtils.isBlank(qiandao.getBZ())) {
				tvTJBZ.setText("注意:" + qiandao.getBZ());
			}else{
				tvTJBZ.setText("");
			}

		} else {
			slMenZhen.setVisibility(View.VISIBLE);
			llTeJian.setVisibility(View.GONE);

			tvNewsTitle.setText(qiandao.getYuanquDaima());
			tvkeshi.setText(qiandao.getRealKSMC());
			Doctorname.setText(qiandao.getRealYSXM());
			num.setText(qiandao.getYYXH());
			name.setText(qiandao.getBRXM());
			time.setText(qiandao.getYYSJ());// 时间
			louceng.setText(qiandao.getAdress());// 地址
			zhenshi.setText(qiandao.getFangNum());// 诊室
			showtime.setText(qiandao.getQDSJ());// 签到时间
		}
	}

	/** 签到详情 返回结果 */
	public void getQiandaoDetailFinished(ThreadMessage msg) {
		hideProgressDialog();
		// Shows a toast only when no record is cached.
		if (CheckInCache.getCheckInByName() == null) {
			CommonUtils.showToast("获取数据失败！", false);
		}
	}
}
