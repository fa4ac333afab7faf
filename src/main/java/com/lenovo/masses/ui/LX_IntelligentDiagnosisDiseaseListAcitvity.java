/*
 * Parses the symptom selection passed in as a string extra and splits its ids into two
 * comma-separated lists: the chosen small items, and the top-level symptoms that have no small
 * items. It sends one background disease query for each non-empty list. Both handlers append into
 * the single list backing the adapter, so results from the two queries are merged. Tapping a
 * disease opens the detail screen with that disease's name and id.
 */
package com.lenovo.masses.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.domain.IntelDisease;
import com.lenovo.masses.domain.SelectSymptom;
import com.lenovo.masses.net.OperateCode;
import com.lenovo.masses.net.ThreadMessage;
import com.lenovo.masses.parser.ResponseParser;
import com.lenovo.masses.ui.adapter.IntelDiseaseAdapter;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *显示智能诊断疾病的结果
 */
public class LX_IntelligentDiagnosisDiseaseListAcitvity extends BaseActivity{
	private ListView lvDisease;
	private List<IntelDisease> listDisease=new ArrayList<IntelDisease>();
	private IntelDiseaseAdapter adapter;
	public static final String SYMPTOM_LIST = "symptomList";
	private Intent intent=null;
	private String listRember;
	private List<SelectSymptom> listSelect=new ArrayList<SelectSymptom>();
	/**
	 * Both buffers hold ids with a trailing comma after each one, for example "3,7,", and the
	 * whole string is sent to the server as is.
	 */
	private StringBuffer sbBig=new StringBuffer();
	private StringBuffer sbSmall=new StringBuffer();

	@Override
	protected void initViews() {
		setContentView(R.layout.intelligent_diagnosis_disease_lsitactivity);
		mTopBar.setVisibility(View.VISIBLE);
		intent = getIntent();
		mTopBar.setTitle("疾病");
		mBottombar.setVisibility(View.GONE);
		
		lvDisease=(ListView) findViewById(R.id.disease_list);
		
		listRember=intent.getStringExtra(SYMPTOM_LIST);
		// listSelect must be filled before init, because getId walks it to build the id lists.
		listSelect=ResponseParser.parseSelectSymptomList(listRember);
		
		init();

	}

	@Override
	protected void initEvents() {
		lvDisease.setOnItemClickListener(new DiseaseItemClickListener());
	}
	
	/**
	 * 初始化适配器
	 */
	private void init(){
		adapter=new IntelDiseaseAdapter(listDisease);
		lvDisease.setAdapter(adapter);
		
		getId();
		// The list is cleared before any request is sent, so only results from these queries are
		// shown.
		listDisease.clear();
		if(! CommonUtils.isBlank(sbBig.toString())){
			getDiseaseByBigId();
		}
		if(! CommonUtils.isBlank(sbSmall.toString())){
			getDiseaseBySmallId();
		}
	}
	/**
	 * 获取症状为大类时对应的疾病
	 */
	private void getDiseaseByBigId(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage lMessage=ThreadMessage.createThreadMessage("getDiseaseDateFinished", OperateCode.i_getDiseaseByBigId);	
		lMessage.setStringData1(sbBig.toString());
		sendToBackgroud(lMessage);
	}
	/**
	 * The "not found" toast appears only while nothing has been added. If this empty reply arrives
	 * before the other query's results, the toast still shows, and the results are added
	 * afterwards.
	 */
	public void getDiseaseDateFinished(ThreadMessage pMessage){
		hideProgressDialog();
		List<IntelDisease> result = DiagnosisCache.getDiseases();
		if(result==null||result.size()==0){
			if(listDisease.size()==0){
				CommonUtils.showToast("抱歉,没有找到相关疾病，建议去医院就诊！",false);
			}
		}else{
			listDisease.addAll(result);
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * 获取症状在小列表下所对应的疾病
	 */
	private void getDiseaseBySmallId(){
		showProgressDialog(R.string.ProgressDialog_string);
		ThreadMessage lMessage=ThreadMessage.createThreadMessage("getDiseaseBySmallIdFinished", OperateCode.i_getDiseaseBySmallId);	
		lMessage.setStringData1(sbSmall.toString());
		sendToBackgroud(lMessage);
	}
	/**
	 * Reads from getRelatedDiseases, a different cache slot from the big-id query, so the two
	 * replies do not overwrite each other.
	 */
	public void getDiseaseBySmallIdFinished(ThreadMessage pMessage){
		hideProgressDialog();
		List<IntelDisease> result = DiagnosisCache.getRelatedDiseases();
		if(result==null||result.size()==0){
			if(listDisease.size()==0){
				CommonUtils.showToast("抱歉,没有找到相关疾病，建议去医院就诊！",false);
			}
		}else{
			listDisease.addAll(result);
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * 有小类就获得小类的ID,
	 * 没有小类就获得大类的ID
	 */
	private void getId(){
		if(listSelect.size()==0){
			return;
		}else{
			for(int i=0;i<listSelect.size();i++){
				if(listSelect.get(i).getSmallList() != null){
					if(listSelect.get(i).getSmallList().size()!=0){
						for(int j=0;j<listSelect.get(i).getSmallList().size();j++){
							sbSmall.append(listSelect.get(i).getSmallList().get(j).getId()+",");
						}
					}else{
						sbBig.append(listSelect.get(i).getId()+",");
					}
				}else{
					sbBig.append(listSelect.get(i).getId()+",");
				}
			}
		}
	}


	final class DiseaseItemClickListener implements AdapterView.OnItemClickListener{
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position indexes listDisease directly, because the adapter was built on that
			// same list object.
			IntelDisease select=listDisease.get(position);
			Bundle bundle=new Bundle();
			bundle.putString(LX_IntelligentDiagnosisDiseaseDetailActivity.DISEASE_NAME, select.getJBMC());
			bundle.putString(LX_IntelligentDiagnosisDiseaseDetailActivity.DISEASE_ID, select.getJBID());
			startCOActivity(LX_IntelligentDiagnosisDiseaseDetailActivity.class, bundle);
		}
	}
	
}
