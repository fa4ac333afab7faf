/*
 * Shows the details of one disease fetched in the background, lets the user fold and unfold each
 * section, and offers two routes on to booking. initViews reads the disease name and id from the
 * launching intent and sends a background request. The string given to each ThreadMessage matches
 * the name of a public handler here, and each handler reads its result from DiagnosisCache rather
 * than from the message. departmentName is set by the detail handler and is fed to both the
 * department lookup and the one-key booking request, so both depend on the details having loaded.
 * One-key booking uses the cached appointment list or fetches one, then picks a random schedule
 * and slot and opens a confirmation or booking-type screen.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.domain.DiseaseDetail;
import com.lenovo.masses.domain.OnekeyYuYue;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 疾病详情页，获得疾病具体信息
 */
public class LX_IntelligentDiagnosisDiseaseDetailActivity extends BaseActivity {

	private Button btnOnekeyYuYue;
	private TextView tvOutline;
	private Button BtnDepartment;
	private TextView tvReasonDescription;
	private TextView tvSymptomDescription;
	private TextView tvChecking;
	private TextView tvDiagnosis;
	private TextView tvPrevention;
	private TextView tvConcurrent;
	
	private TextView tvTreatment;
	private TextView tvTitleReasonDescription;
	private TextView tvTitleSymptomDescription;
	private TextView tvTitleChecking;
	private TextView tvTitleDiagnosis;
	private TextView tvTitlePrevention;
	private TextView tvTitleConcurrent;
	private TextView tvTitleTreatment;
	
	
	
	private Intent intent;
	/**
	 * Holds the raw SSKSID text from the detail result, before the newline conversion shown on the
	 * button; it stays null until getDiseaseDataFinished succeeds.
	 */
	private String departmentName;
	
	/**
	 * Replaced with the DiagnosisCache list on every booking attempt, so it never accumulates
	 * entries across requests.
	 */
	private List<OnekeyYuYue> listOnekeyYuYues = new ArrayList<OnekeyYuYue>();
	
	
	/**
	 * Keys for the launching intent's extras; the disease list screen fills both from the tapped
	 * disease.
	 */
	public static final String DISEASE_NAME = "diseaseName";
	public static final String DISEASE_ID = "diseaseID";
	ScrollView svDisease;
	
	
	@Override
	protected void initViews() {
		setContentView(R.layout.intelligent_diagnosis_disease_detail_activity);
		mTopBar.setVisibility(View.VISIBLE);
		intent = getIntent();
		mTopBar.setTitle(intent.getStringExtra(DISEASE_NAME));
		mBottombar.setVisibility(View.GONE);
		
		svDisease=(ScrollView) findViewById(R.id.svDisease);
		tvOutline=(TextView) findViewById(R.id.outline);
		BtnDepartment=(Button) findViewById(R.id.department);
		tvReasonDescription=(TextView) findViewById(R.id.reason_description);
		tvSymptomDescription=(TextView) findViewById(R.id.symptom_description);
		tvChecking=(TextView) findViewById(R.id.checking);
		tvDiagnosis=(TextView) findViewById(R.id.diagnosis);
		tvPrevention=(TextView) findViewById(R.id.prevention);
		tvConcurrent=(TextView) findViewById(R.id.concurrent);
		tvTreatment=(TextView) findViewById(R.id.treatment);
		tvTitleReasonDescription = (TextView) findViewById(R.id.title_reason_description);
		tvTitleSymptomDescription = (TextView) findViewById(R.id.title_symptom_description);
		tvTitleChecking = (TextView) findViewById(R.id.title_checking);
		tvTitleDiagnosis = (TextView) findViewById(R.id.title_diagnosis);
		tvTitlePrevention = (TextView) findViewById(R.id.title_prevention);
		tvTitleConcurrent = (TextView) findViewById(R.id.title_concurrent);
		tvTitleTreatment = (TextView) findViewById(R.id.title_treatment);
		
		
		btnOnekeyYuYue=(Button) findViewById(R.id.btnOnekeyYuYue);
		
		// Nulls the cached appointment list so that the first one-key tap on this screen asks the
		// server instead of reusing a list cached earlier.
		DiagnosisCache.setAppointments(null);
		
		getDiseaseDetailData();

	}

	@Override
	protected void initEvents() {
		tvTitleReasonDescription.setOnClickListener(new TitleToggleClickListener());
		tvTitleSymptomDescription.setOnClickListener(new TitleToggleClickListener());
		tvTitleChecking.setOnClickListener(new TitleToggleClickListener());
		tvTitleDiagnosis.setOnClickListener(new TitleToggleClickListener());
		tvTitlePrevention.setOnClickListener(new TitleToggleClickListener());
		tvTitleConcurrent.setOnClickListener(new TitleToggleClickListener());
		tvTitleTreatment.setOnClickListener(new TitleToggleClickListener());
		BtnDepartment.setOnClickListener(new DiseaseDetailKsidClickListener(this));
		btnOnekeyYuYue.setOnClickListener(new DiseaseDetailYuYueClickListener(this));
	}
	
	/**
	 *获取疾病详情信息
	 */
	private void getDiseaseDetailData(){
		showProgressDialog(R.string.ProgressDialog_string);
		// The name passed here must match getDiseaseDataFinished exactly, or the result will not
		// come back to this screen.
		ThreadMessage lMessage=ThreadMessage.createThreadMessage("getDiseaseDataFinished", OperateCode.i_getDiseaseDetail);	
		lMessage.setStringData1(intent.getStringExtra(DISEASE_ID));
		sendToBackgroud(lMessage);
	}
	/**
	 * A null cached detail means the request failed and only a toast is shown. Otherwise the
	 * outline is trimmed and rendered as HTML, or shown as "无" when blank. Every other field has
	 * the literal two-character sequences backslash-r and backslash-n turned into real line
	 * breaks.
	 */
	public void getDiseaseDataFinished(ThreadMessage pMessage){
		
		hideProgressDialog();
		DiseaseDetail result = DiagnosisCache.getDiseaseDetail();
		if(result==null){
			CommonUtils.showToast("获取数据失败！",false);
		}else{
			
			String strOutline = result.getGS();
			if (!CommonUtils.isBlank(strOutline)) {
				strOutline = strOutline.trim();
				tvOutline.setText(Html.fromHtml(strOutline));
			} else {
				tvOutline.setText("无");
			}
			
			departmentName = result.getSSKSID();
			BtnDepartment.setText(result.getSSKSID().replace("\\r\\n", "\n"));
			tvReasonDescription.setText(result.getBYMS().replace("\\r\\n", "\n"));
			tvSymptomDescription.setText(result.getZZMS().replace("\\r\\n", "\n"));
			tvChecking.setText(result.getJC().replace("\\r\\n", "\n"));
			tvDiagnosis.setText(result.getZDJB().replace("\\r\\n", "\n"));
			tvPrevention.setText(result.getYF().replace("\\r\\n", "\n"));
			tvConcurrent.setText(result.getBFZ().replace("\\r\\n", "\n"));
			String tzl=result.getZL().replace("\\r\\n", "\n");
			// Drops at most one leading double quote from the treatment text, so the stored text
			// "\"Rest well" is shown as "Rest well".
			String s=tzl.substring(0, 1);
			
			if(s.equals("\"")){
				tzl=tzl.substring(1, tzl.length());
			}
			
			tvTreatment.setText(tzl);
		}
	}
	
	/**
	 * 获取一键挂号数据
	 */
	final void getOnekeyYuYueData(){
		// Any non-null cached list, even an empty one, skips the network request.
		listOnekeyYuYues = DiagnosisCache.getAppointments();
		if (listOnekeyYuYues != null) {
			// the finished handler checks the cached list and picks a number itself
			getOnekeyYuYueDataFinished(null);
		} else {
			showProgressDialog(R.string.OneKey_yuYue_string);
			ThreadMessage lMessage = ThreadMessage.createThreadMessage("getOnekeyYuYueDataFinished", OperateCode.i_getOnekeyYuYue);	
			// The department name, not an id, is what the appointment request is keyed on.
			lMessage.setStringData1(departmentName);
			sendToBackgroud(lMessage);
		}
	}
	/**
	 * Rereads the cache on both paths. Null reports a failure, an empty list reports that no slots
	 * are left, and only a non-empty list reaches RandomGuaHao, which relies on at least one
	 * schedule being present.
	 */
	public void getOnekeyYuYueDataFinished(ThreadMessage pMessage){
		hideProgressDialog();
		listOnekeyYuYues = DiagnosisCache.getAppointments();
		if (listOnekeyYuYues == null) {
			CommonUtils.showToast("获取数据失败！",false);
		} else if (listOnekeyYuYues.size() == 0) {
			CommonUtils.showToast("已无适合你的号源！",false);
		} else {
			RandomGuaHao();
		}
	}
	
	/**
	 * Resolves departmentName to a department code in the background. The handler then opens the
	 * department's schedule screen with that code as "DM" and the name as "Name".
	 */
	final void getKSIDByKSMC(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage message=ThreadMessage.createThreadMessage("getKSIDByKSMCFinished", OperateCode.i_getKSIDByKSMC);	
		message.setStringData1(departmentName);
		sendToBackgroud(message);
	}
	public void getKSIDByKSMCFinished(ThreadMessage pMessage){
		hideProgressDialog();
		String result = DiagnosisCache.getKeyword();
		// A blank code is treated the same as a department that does not exist.
		if(CommonUtils.isBlank(result)){
			CommonUtils.showToast("没有找到该科室！",false);
		}else{
			Bundle b=new Bundle();
			b.putString("DM",result);
			b.putString("Name", departmentName);
			startCOActivity(LX_YuYueDepartmentArrangeActivity.class, b);
		}
	}
	
	/**
	 * One instance is attached to each section title. onClick finds the section by comparing view
	 * identity and flips that body between GONE and VISIBLE.
	 */
	final class TitleToggleClickListener implements View.OnClickListener{
		final LX_IntelligentDiagnosisDiseaseDetailActivity activity = LX_IntelligentDiagnosisDiseaseDetailActivity.this;
		public final void onClick(View view) {
			if(view == tvTitleReasonDescription){
				tvReasonDescription.setVisibility(tvReasonDescription.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			}else if(view == tvTitleSymptomDescription){
				tvSymptomDescription.setVisibility(tvSymptomDescription.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			}else if(view == tvTitleChecking){
				tvChecking.setVisibility(tvChecking.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			}else if(view == tvTitleDiagnosis){
				tvDiagnosis.setVisibility(tvDiagnosis.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			}else if(view == tvTitlePrevention){
				tvPrevention.setVisibility(tvPrevention.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			}else if(view == tvTitleConcurrent){
				tvConcurrent.setVisibility(tvConcurrent.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
			}else if(view == tvTitleTreatment){
				if(tvTreatment.getVisibility() == View.GONE){
					tvTreatment.setVisibility(View.VISIBLE);
					// Posted to the scroll view so that it runs on a later pass of the UI thread,
					// after the treatment text has become visible.
					svDisease.post(new DiseaseDetailScrollRunnable(this));
				}else if(tvTreatment.getVisibility() == View.VISIBLE){
					tvTreatment.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 随机选择挂号数据
	 */
	private void RandomGuaHao(){
		// Chooses a schedule uniformly from the list, then one of that schedule's SJD slots. For
		// example, with 3 schedules, PBID is 0 to 2; if the chosen schedule has 2 slots, YYSJID is
		// 0 or 1.
		Random random=new Random();
		Log.e("Radom", listOnekeyYuYues.size()+"one");
		int PBID=random.nextInt(listOnekeyYuYues.size());
		OnekeyYuYue one=(OnekeyYuYue) listOnekeyYuYues.get(PBID);
		Log.e("Radom", one.getSJD().size()+"two");
		int YYSJID=random.nextInt(one.getSJD().size());
		OnekeyYuYue.YuYueHao two=(OnekeyYuYue.YuYueHao) listOnekeyYuYues.get(PBID).getSJD().get(YYSJID);
		Bundle bundle=new Bundle();
		bundle.putString("ArrangeId", one.getM_YSPB().getPBID());
		bundle.putString("YuYueDate", two.getYYSJ());
		bundle.putString("YuYueHao", two.getYYXH());
		//01:老院;02:新院 
		if(!CommonUtils.isBlank(one.getM_YSPB().getYQDM())){
			if(one.getM_YSPB().getYQDM().equalsIgnoreCase("01"))
				bundle.putString("DoctorName", one.getM_YSPB().getYSXM()+"(老院)");
			if(one.getM_YSPB().getYQDM().equalsIgnoreCase("02"))
				bundle.putString("DoctorName", one.getM_YSPB().getYSXM()+"(新院)");
		}
		bundle.putString("DepartmentName", departmentName);
		// A non-null stored patient counts as logged in. The patient's details are copied into the
		// bundle so the confirmation screen can book directly, with YDDH replaced by LXDH when
		// YDDH is blank. Without a patient, only the schedule data and "OneKey" flag are passed on
		// to the booking-type screen.
		boolean islogin = HospitalDataStore.getPatient() != null;
		if(islogin)
		{
			bundle.putString("Flag","OneKey");
			bundle.putString("PatientNumber", HospitalDataStore.getPatient().getBRBH());
			
			String phoneNum=HospitalDataStore.getPatient().getYDDH();
			bundle.putString("PhoneNumber", CommonUtils.isBlank(phoneNum)?HospitalDataStore.getPatient().getLXDH():phoneNum);
			bundle.putString("PatientName", HospitalDataStore.getPatient().getBRXM());
			bundle.putString("IDCard", HospitalDataStore.getPatient().getSFZH());
			bundle.putString("CZZID", HospitalDataStore.getPatient().getCZZID());
			startCOActivity(LX_YuYueConfirmByLoginActivity.class, bundle);
			return;
		}else{
			bundle.putString("Flag","OneKey");
			startCOActivity(LX_YuYueTypeActivity.class, bundle);
		}
	}
	
}
