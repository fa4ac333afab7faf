/*
 * Looks up a patient's inpatient record. initViews starts a background query for the current
 * patient's number, and getZYDFinished fills seven labels once the reply arrives. getZYD shows a
 * progress dialog and sends a ThreadMessage carrying the patient number, the operate code and the
 * string "getZYDFinished", which matches the callback below. The callback reads the result from
 * HospitalDataStore, not from the message. The search button's listener is built with this
 * activity.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.InHospital;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

/**
 * 
 * 模块名称:住院查询
 * 
 */
public class LX_InHospitalActivity extends BaseActivity {

	/*病人编号*/
	EditText edtSearch;
	/*搜索*/
	private Button btnSearch;
	/*病人姓名*/
	private TextView tvBRXM;
	/*性别*/
	private TextView tvBRXB;
	/*病区名称*/
	private TextView tvBQMC;
	/*专科名称*/
	private TextView tvRZZKMC;
	/*床位号*/
	private TextView tvCWH;
	/*申请医生姓名*/
	private TextView tvSQYSYHXM;
	/*当前状态*/
	private TextView tvZT;

	@Override
	protected void initViews() {
		setContentView(R.layout.lx_in_hospital_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		mTopBar.setTitle("住院单查询");
		
		edtSearch = (EditText) findViewById(R.id.edtSearch);
		btnSearch = (Button) findViewById(R.id.btnSearch);
		
		tvBRXM = (TextView) findViewById(R.id.tvBRXM);
		tvBRXB = (TextView) findViewById(R.id.tvBRXB);
		tvBQMC = (TextView) findViewById(R.id.tvBQMC);
		tvRZZKMC = (TextView) findViewById(R.id.tvRZZKMC);
		tvCWH = (TextView) findViewById(R.id.tvCWH);
		tvSQYSYHXM = (TextView) findViewById(R.id.tvSQYSYHXM);
		tvZT = (TextView) findViewById(R.id.tvZT);

		// 初始以当前病人编号查询
		getZYD(HospitalDataStore.getPatient().getBRBH());
	}
	
	final void getZYD(String BRBH) {
		/******提示进度条*****/
		showProgressDialog(R.string.ProgressDialog_string);

		// The string passed here matches getZYDFinished below. Renaming either one without the
		// other separates the request from its display.
		ThreadMessage mThreadMessage = ThreadMessage.createThreadMessage("getZYDFinished", OperateCode.i_getzyd);
		mThreadMessage.setStringData1(BRBH);
		sendToBackgroud(mThreadMessage);
	}
	
	/**
	 * 
	 * 方法描述:住院单查询完成后显示结果
	 * @param mThreadMessage
	 */
	public void getZYDFinished(ThreadMessage mThreadMessage) {
		// Closes the dialog opened in getZYD before any label changes.
		hideProgressDialog();

		InHospital bbcxResult = HospitalDataStore.getInHospital();
		// A null record sets every label to its "无" form and shows a toast. Each label is
		// rewritten on every call, so no value from an earlier search survives.
		boolean isShowBbcx = (bbcxResult != null) ? true : false;

		if (!isShowBbcx) {
			//未找到记录
			CommonUtils.showToast("抱歉,暂时找不到该病人的住院单信息!", false);
			tvBRXM.setText("姓名：无");
			tvBRXB.setText("性别：无");
			tvBQMC.setText("病区名称：无");
			tvRZZKMC.setText("专科名称：无");
			tvCWH.setText("床位号：无");
			tvSQYSYHXM.setText("申请医生姓名：无");
			tvZT.setText("当前状态：无");
		} else {
			//姓名
			String brxm = bbcxResult.getBRXM();
			// Each field falls back to "无" when blank, for example a bed number of "12" shows as
			// "床位号：12" and an empty one as "床位号：无".
			if(CommonUtils.isBlank(brxm)){
				tvBRXM.setText("姓名：无");
			} else {
				tvBRXM.setText("姓名："+ brxm);
			}
			//性别
			String brxb = bbcxResult.getBRXB();
			if(CommonUtils.isBlank(brxb)){
				tvBRXB.setText("性别：无");
			} else {
				tvBRXB.setText("性别："+ brxb);
			}
			//病区名称
			String bqmc = bbcxResult.getBQMC();
			if(CommonUtils.isBlank(bqmc)){
				tvBQMC.setText("病区名称：无");
			} else {
				tvBQMC.setText("病区名称："+ bqmc);
			}
			//专科名称
			String rzzkmc = bbcxResult.getRZZKMC();
			if(CommonUtils.isBlank(rzzkmc)){
				tvRZZKMC.setText("专科名称：无");
			} else {
				tvRZZKMC.setText("专科名称："+ rzzkmc);
			}
			//床位号
			String cwh = bbcxResult.getCWH();
			if(CommonUtils.isBlank(cwh)){
				tvCWH.setText("床位号：无");
			} else {
				tvCWH.setText("床位号："+ cwh);
			}
			//申请医生姓名
			String sqysyhxm = bbcxResult.getSQYSYHXM();
			if(CommonUtils.isBlank(sqysyhxm)){
				tvSQYSYHXM.setText("申请医生姓名：无");
			} else {
				tvSQYSYHXM.setText("申请医生姓名："+ sqysyhxm);
			}
			//当前状态
			String zt = bbcxResult.getZT();
			if(CommonUtils.isBlank(zt)){
				tvZT.setText("当前状态：无");
			} else {
				tvZT.setText("当前状态："+ zt);
			}
		}
		
	}

	@Override
	protected void initEvents() {
		btnSearch.setOnClickListener(new InHospitalSearchClickListener(this));
	}
}
