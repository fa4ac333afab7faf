/*
 * Shows one doctor's details from state held in AppDataStore rather than from the intent: the
 * current department's name, plus the current doctor's photo URL, name, title and introduction
 * text. The introduction is searched for a clinic-hours section, which fills the time field. After
 * the fields are filled, a background request matching getDoctorlsYYGTFinished is sent with the
 * "Id" extra. When it returns, the bottom bar gets a second "问医生" button only if the current
 * doctor's YHGT value is 1. Both bottom buttons are bound to listeners that receive this activity.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.AppDataStore;
import com.lenovo.masses.domain.HealthSpecial;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.publics.asynimageview.AsynImageView;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 按科室找医生 医生详情界面
 */
public class LX_AboutDoctorDetailActivity extends BaseActivity {
	private AsynImageView ivNewsImage;
	TextView tvname;
	private TextView tvkeshi;
	private TextView tvzhicheng;
	private TextView tvTime;
	private TextView tvjieshao;
	public final static String ID = "Id";
	public static String Id;
	/**
	 * Stays 0 until the callback sees YHGT equal to 1 and copies the doctor's YSYHID into it.
	 */
	long ysyhid = 0;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_aboutdoctordetail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("医生详情");
		mBottombar.setVisibility(View.VISIBLE);
		mBottombar.getFirstButton().setText("预 约");
		// The screen starts with one button; the callback may raise the count to two.
		mBottombar.setButtonCount(1);
		Id = this.getIntent().getStringExtra(ID);
		this.ivNewsImage = (AsynImageView) findViewById(R.id.doctor_Image);
		this.tvname = (TextView) findViewById(R.id.tvname);
		this.tvkeshi = (TextView) findViewById(R.id.tvkeshi);
		this.tvzhicheng = (TextView) findViewById(R.id.tvzhicheng);
		this.tvTime = (TextView) findViewById(R.id.tvtime);
		this.tvjieshao = (TextView) findViewById(R.id.tvjieshao);
		initView();
		this.getDoctorlsYYGT();
	}

	private void initView(){
		String kfname = AppDataStore.getCurrentKeshi().getMC();
		if(!CommonUtils.isBlank(kfname)){
			this.tvkeshi.setText(kfname);
		}
		HealthSpecial hs = AppDataStore.getCurrentDoctor();
		String imageurl = hs.getURL();
		if(!CommonUtils.isBlank(imageurl)){
			this.ivNewsImage.setImageUrl(imageurl);
		}
		String name = hs.getXM();
		if(!CommonUtils.isBlank(name)){
			this.tvname.setText(name);
		}
		String zhicheng = hs.getZW();
		if(!CommonUtils.isBlank(zhicheng)){
			this.tvzhicheng.setText(zhicheng);
		}
		
		// Full-width colons are stripped first, so a label such as "门诊时间：" matches the plain
		// marker "门诊时间".
		String Content = hs.getJSNR().replaceAll("：", "");
		if(!CommonUtils.isBlank(Content)){
			// The time is looked up between "门诊时间" and "。". If that is blank, "专业特长" serves as the
			// end marker, and if that is also blank a fixed placeholder is shown.
			String time = CommonUtils.substringBetween(Content, "门诊时间", "。");
			if(!CommonUtils.isBlank(time)){
				this.tvTime.setText(time);
			}else{
				time = CommonUtils.substringBetween(Content, "门诊时间", "专业特长");
				if(!CommonUtils.isBlank(time)){
					this.tvTime.setText(time);
				}else{
					this.tvTime.setText("暂无坐诊时间");
				}
			}
			if(Content.indexOf("专业特长") >= 0){
				String content = Content.substring(Content.indexOf("专业特长"));
				if(CommonUtils.isBlank(content)){
					tvjieshao.setText("暂无内容简介");
				}
			}
			// The introduction field shows the whole colon-stripped text, clinic-hours part
			// included.
			if(!CommonUtils.isBlank(Content)){
				tvjieshao.setText(Content);
			}else{
				tvjieshao.setText("暂无内容简介");
			}
		}else{
			this.tvTime.setText("暂无坐诊时间");
			tvjieshao.setText("暂无内容简介");
		}
	}

	private void getDoctorlsYYGT() {
		ThreadMessage message = ThreadMessage.createThreadMessage("getDoctorlsYYGTFinished", OperateCode.i_getDoctorIsYYGT);
		message.setStringData1(Id);
		this.sendToBackgroud(message);
	}

	public void getDoctorlsYYGTFinished(ThreadMessage message) {
		hideProgressDialog();
		HealthSpecial hs = AppDataStore.getCurrentDoctor();
		boolean IsYYGT = hs != null ? true : false;
		if (IsYYGT) {
			// A YHGT of 1 turns on the chat button. Any other value clears its text and keeps a
			// single button.
			if(hs.getYHGT() == 1){
				ysyhid = hs.getYSYHID();
				mBottombar.getSecondButton().setText("问医生");
				mBottombar.setButtonCount(2);
			}else{
				mBottombar.getSecondButton().setText("");
				mBottombar.setButtonCount(1);
			}
		}
	}

	@Override
	protected void initEvents() {
		mBottombar.getFirstButton().setOnClickListener(new AboutDoctorArrangeClick(this));
		mBottombar.getSecondButton().setOnClickListener(new AboutDoctorChatClickListener(this));
	}
}
