/*
 * Shows one special-check order as a header of patient and order fields plus a list of check
 * items. The id, name and status arrive as extras from the list screen. initViews binds the views
 * and calls init, which wires CheckDetailAdapter to listCheckDetail and sends a background request
 * keyed by checkId. The callback reads CheckDetail from MedicalRecordsCache, fills the header
 * through fuzhi from its result part, and appends its item list. initEvents gives click listeners,
 * each built with this activity, to the two buttons.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.MedicalRecordsCache;
import com.lenovo.masses.domain.CheckDetail;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.ui.adapter.CheckDetailAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LX_MyRecordsCheckDetailActivity extends BaseActivity{
	/**
	 * Extra keys set by LX_MyRecordsCheckListActivity; the three values are shown as they arrive
	 * in the header.
	 */
	public final static String CHECK_ID = "checkId";
	public final static String CHECK_NAME = "checkName";
	public final static String CHECK_STATUS = "checkStatus";
	/**
	 * Backing list of the adapter; items are added to this instance and it is never replaced.
	 */
	private List<CheckDetail.CheckItem> listCheckDetail = new ArrayList<CheckDetail.CheckItem>();
	private CheckDetail checkDetail = null;
	/**
	 * Result part of checkDetail; fuzhi reads it and must not run while it is null.
	 */
	private CheckDetail result = null;
	private String checkId;
	private String checkName;
	private String checkStatus;
	private CheckDetailAdapter adapter;//检查明细adapter
	ScrollView svCheckResult; //检查结果scrollView
	Button btncheckResult;    //检查结果btn
	Button btncheckDetail;    //检查明细btn
	LinearLayout listTitleLayout;//检查明细列表title
	private ListView lvCheckDetail;//检查明细listView
	private TextView tvApplyId;//检查申请单号
	private TextView tvName;//特检申请单名称
	private TextView tvStatus;//特检申请单状态
	private TextView tvPatientName;//病人姓名
	private TextView tvGender;//病人性别
	private TextView tvAge;//病人年龄
	private TextView tvOutpatientNo;//门诊号
	private TextView tvPhone;//联系电话
	private TextView tvAddress;//联系地址
	private TextView tvCheckAim;//检查目的
	private TextView tvClinicalDiagnosis;//临床诊断
	private TextView tvDiseaseHistory;//病史
	private TextView tvExamination;//体检
	private TextView tvAssayCheck;//化验检查
	private TextView tvDeliverDoctor;//开单医生
	private TextView tvDatetime;//日期时间
	@Override
	protected void initViews() {
		setContentView(R.layout.my_records_check_detail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mTopBar.setTitle("特检单详细");
		mBottombar.setVisibility(View.GONE);
		checkId = this.getIntent().getStringExtra(CHECK_ID);
		checkName = this.getIntent().getStringExtra(CHECK_NAME);
		checkStatus = this.getIntent().getStringExtra(CHECK_STATUS);
		btncheckResult  = (Button)findViewById(R.id.checkResultBtn);
		btncheckDetail  = (Button)findViewById(R.id.checkDetailBtn);
		svCheckResult = (ScrollView)findViewById(R.id.svcheckResult);
		lvCheckDetail = (ListView)findViewById(R.id.checkDetailList);
		listTitleLayout = (LinearLayout)findViewById(R.id.listTitle);
		tvApplyId = (TextView) findViewById(R.id.applyId);
		tvName=(TextView)findViewById(R.id.name);
		tvStatus=(TextView)findViewById(R.id.status);
		tvPatientName=(TextView)findViewById(R.id.patientName);
		tvGender=(TextView)findViewById(R.id.gender);
		tvAge=(TextView)findViewById(R.id.age);
		tvOutpatientNo=(TextView)findViewById(R.id.outpatientNo);
		tvPhone=(TextView)findViewById(R.id.phone);
		tvAddress=(TextView)findViewById(R.id.address);
		tvCheckAim=(TextView)findViewById(R.id.checkAim);
		tvClinicalDiagnosis=(TextView)findViewById(R.id.clinicalDiagnosis);
		tvDiseaseHistory=(TextView)findViewById(R.id.diseaseHistory);
		tvExamination=(TextView)findViewById(R.id.examination);
		tvAssayCheck=(TextView)findViewById(R.id.assayCheck);
		tvDeliverDoctor=(TextView)findViewById(R.id.deliverDoctor);
		tvDatetime=(TextView)findViewById(R.id.datetime);
		init();
	}

	@Override
	protected void initEvents() {
		// Both listeners receive this activity; the click handling lives in those listener
		// classes.
		btncheckResult.setOnClickListener(new ShowCheckResultClickListener(this));//添加检查结果按钮监听事件
		btncheckDetail.setOnClickListener(new ShowCheckDetailClickListener(this));//添加检查明细按钮监听事件
	}
	
	private void init(){
		// The adapter holds listCheckDetail itself, so a later addAll followed by
		// notifyDataSetChanged updates the list on screen.
		adapter = new CheckDetailAdapter(listCheckDetail);
		lvCheckDetail.setAdapter(adapter);
		getMyRecordsCheckDetail();//调用获取特检单详细信息
	}
	
	/**
	 * 根据特检申请ID获取特检记录列表
	 */
	private void getMyRecordsCheckDetail() {
		// The dialog is hidden in the callback; the name string matches
		// getMyRecordsCheckDetailFinished below, and a missing CHECK_ID extra sends null.
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message = ThreadMessage.createThreadMessage(
				"getMyRecordsCheckDetailFinished", OperateCode.i_getMyRecordsCheckDetail);
		message.setStringData1(checkId);
		sendToBackgroud(message);
	}

	/**
	 * 获取特检记录列表回调方法
	 * @param message
	 */
	public void getMyRecordsCheckDetailFinished(ThreadMessage message) {
		hideProgressDialog();
		// The detail is read from the static cache, not from message.
		checkDetail = MedicalRecordsCache.getCheckDetail();
		if (checkDetail != null) {
			// The header and the item list are filled independently: a missing result leaves the
			// header blank but still shows the items, and a missing item list leaves the list
			// empty; neither case shows a toast.
			if(checkDetail.getResult() != null  ){
				result = checkDetail.getResult();
				fuzhi();//填充txt值
			}
			if(checkDetail.getXmList() != null ){
				listCheckDetail.addAll(checkDetail.getXmList());
				adapter.notifyDataSetChanged();
			}
		} else {
			// Only a null detail reaches this toast.
			CommonUtils.showToast("未找到相关特检医嘱记录！", false);
		}
	}
	
	private void fuzhi() {
		// The first three header values come from the launching extras, not from the fetched
		// result.
		tvApplyId.setText(checkId);
		tvName.setText(checkName);
		tvStatus.setText(checkStatus);
		tvPatientName.setText(result.getXM());
		String sex = result.getXB();
		// Any value other than "1" shows female; a null XB shows blank.
		String xb = sex == null ? "" : (sex.equalsIgnoreCase("1") ? "男" : "女");
		tvGender.setText(xb);
		// The age field is filled with the CSRQ value unchanged.
		tvAge.setText(result.getCSRQ());
		tvOutpatientNo.setText(result.getZYH());
		tvPhone.setText(result.getLXDH());
		tvAddress.setText(result.getLXDZ());
		// Codes are compared as whole strings, so "0004" shows 除外肿瘤 while "4" matches no branch
		// and is shown as "4".
		String jcmd=result.getJCMD();
		// Known JCMD codes map to labels; an unknown code is shown as is, and a null one shows blank.
		if(jcmd == null){
			tvCheckAim.setText("");
		}else if(jcmd.equalsIgnoreCase("0001")){
			tvCheckAim.setText("辅助检查");
		}else if(jcmd.equalsIgnoreCase("0002")){
			tvCheckAim.setText("手术前");
		}else if(jcmd.equalsIgnoreCase("0003")){
			tvCheckAim.setText("手术后");
		}else if(jcmd.equalsIgnoreCase("0004")){
			tvCheckAim.setText("除外肿瘤");
		}else if(jcmd.equalsIgnoreCase("0005")){
			tvCheckAim.setText("门诊复诊前");
		}else if(jcmd.equalsIgnoreCase("0006")){
			tvCheckAim.setText("复查后出院");
		}else{
			tvCheckAim.setText(jcmd);
		}
		tvClinicalDiagnosis.setText(result.getLCZD());
		tvDiseaseHistory.setText(result.getBS());
		tvExamination.setText(result.getTJ());
		tvAssayCheck.setText(result.getHYTJ());
		tvDeliverDoctor.setText(result.getYZYSXM());
		tvDatetime.setText(result.getYZSJ());
	}
}
