/*
 * Shows the details of one vaccine. initViews titles the top bar with the YIMIAO_NAME extra and
 * binds eight text views. It then asks the background worker for the record whose id is the
 * YIMIAO_ID extra. getYiMiaoDetailDataFinished runs afterwards and fills the views from
 * HealthDataStore rather than from the message it receives. The string given to
 * createThreadMessage matches that callback's name, so renaming one means renaming the other.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HealthDataStore;
import com.lenovo.masses.domain.YiMiaoDetail;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 疫苗列表详情界面
 * 
 */
public class LX_HealthJKBKYiMiaoDetailAcitvity extends BaseActivity{
	
	/**
	 * Keys a caller must put in the starting intent; the list screen sets both.
	 */
	public static final String YIMIAO_NAME = "yiMiaoName";
	public static final String YIMIAO_ID = "yiMiaoId";

	private TextView tvName;
	private TextView tvSX;
	private TextView tvDisease;
	private TextView tvPart;
	private TextView tvType;
	private TextView tvTimes;
	private TextView tvCount;
	private TextView tvRemark;
	
	/**
	 * Kept so that getYiMiaoDetailData can read the id after initViews has finished with it.
	 */
	private Intent intent;
	
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_jkbk_yimiao_detail_activity);
		
		mTopBar.setVisibility(View.VISIBLE);
		intent=getIntent();
		mTopBar.setTitle(intent.getStringExtra(YIMIAO_NAME));
		mBottombar.setVisibility(View.GONE);
		
		tvName=(TextView)findViewById(R.id.tv1);
		tvSX=(TextView)findViewById(R.id.tv2);
		tvDisease=(TextView)findViewById(R.id.tv3);
		tvPart=(TextView)findViewById(R.id.tv4);
		tvType=(TextView)findViewById(R.id.tv5);
		tvTimes=(TextView)findViewById(R.id.tv6);
		tvCount=(TextView)findViewById(R.id.tv7);
		tvRemark=(TextView)findViewById(R.id.tv8);
		// Called last because the callback writes into the text views bound just above.
		getYiMiaoDetailData();
	}

	@Override
	protected void initEvents() {
		
	}

	/**
	 * 获取疫苗详情
	 */
	private void getYiMiaoDetailData(){
		showProgressDialog(R.string.ProgressDialog_string);	
		ThreadMessage tm = ThreadMessage.createThreadMessage("getYiMiaoDetailDataFinished", OperateCode.i_getYiMiaoDetail);
		tm.setStringData1(intent.getStringExtra(YIMIAO_ID));
		sendToBackgroud(tm);	
	}
	public void getYiMiaoDetailDataFinished(ThreadMessage resut){
		hideProgressDialog();
		YiMiaoDetail result = HealthDataStore.getYiMiaoDetail();
		// A null record is the only failure this checks; a null field inside a record is passed to
		// setText as it is.
		if(null==result) {
			
			CommonUtils.showToast("获取数据失败！", false);
		} else {
			 tvName.setText(result.getYMMC());
			 tvSX.setText(result.getYMSX());
			 tvDisease.setText(result.getYFJB());
			 tvPart.setText(result.getJZBW());
			 tvType.setText(result.getJZFS());
			 tvTimes.setText(result.getJZCS());
			 tvCount.setText(result.getJZJL());
			 tvRemark.setText(result.getBZ());
		}
	}
}
