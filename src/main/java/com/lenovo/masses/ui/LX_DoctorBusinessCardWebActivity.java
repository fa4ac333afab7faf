/*
 * Opens a doctor's personal page in a MyWebView from the URL intent extra and exposes a
 * WebInterface to JavaScript as "webInterface". It records the patient's BRBH, or the unLogin
 * marker when no patient is cached, then attaches a page listener that receives this activity.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.utils.CommonUtils;
import com.lenovo.masses.view.MyWebView;
import com.lenovo.masses.view.WebInterface;

/**
 * 医生的个人空间
 */
public class LX_DoctorBusinessCardWebActivity extends BaseActivity {
	public static final String URL="URL";
	public final static String UNLOGIN="unLogin";
	MyWebView webView;
	String brbhStr;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.lx_common_webview_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		
		webView = (MyWebView) findViewById(R.id.webView);
		String tempURL=getIntent().getStringExtra(URL);
		// A blank or missing URL leaves the view empty and the JavaScript interface unregistered.
		if(!CommonUtils.isBlank(tempURL)){
			webView.addJavascriptInterface(new WebInterface(), "webInterface");
			webView.loadUrlSafely(tempURL);
		}
		
		// UNLOGIN is stored instead of a patient number when HospitalDataStore holds no patient.
		if(HospitalDataStore.getPatient()==null){
			brbhStr=UNLOGIN;
		}else{
			brbhStr=HospitalDataStore.getPatient().getBRBH();
		}
		webView.setPageListener(new DoctorCardWebReadyCallback(this));
	}

	@Override
	protected void initEvents() {
		
	}

}
