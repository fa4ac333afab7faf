/*
 * Methods exposed to JavaScript in a web view that open app screens for page content. Each method
 * builds a Bundle and starts an activity through BaseActivity.currentActivity. The consult and hyh
 * actions first check HospitalDataStore and send a user with no patient to the login screen
 * instead.
 */
package com.lenovo.masses.view;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.data.HospitalDataStore;
import com.lenovo.masses.ui.LX_ChatActivity;
import com.lenovo.masses.ui.LX_ChatDepartmentListActivity;
import com.lenovo.masses.ui.LX_LoginActivity;
import com.lenovo.masses.ui.LX_YuYueDoctorArrangeByDayActivity;

public class WebInterface{
	
	@JavascriptInterface
	public void orderForAD(String docName,String departName,String docId){
		Bundle bw = new Bundle();
		bw.putString("DoctorId", docId);
		bw.putString("DoctorName", docName);
		bw.putString("DepartnentName", departName);
		// Booking opens without the login check that the other two actions make.
		BaseActivity.currentActivity.startCOActivity(LX_YuYueDoctorArrangeByDayActivity.class, bw);
	}
	
	@JavascriptInterface
	public void consultForAD(String docName,String docId){
		if(HospitalDataStore.getPatient()==null){
			BaseActivity.currentActivity.startCOActivity(LX_LoginActivity.class);
		}else{
			Bundle bw = new Bundle();
			// docId must be decimal digits that fit in a long, or Long.parseLong throws
			// NumberFormatException.
			bw.putLong("YSYHID",Long.parseLong(docId));
			bw.putString("DOCTOR_NAME",docName);
			bw.putString("FLAG", "doctorList");
			BaseActivity.currentActivity.startCOActivity(LX_ChatActivity.class, bw);
		}
	}
	
	@JavascriptInterface
	public void hyhForAD(String docName,String parentId){
		if(HospitalDataStore.getPatient()==null){
			BaseActivity.currentActivity.startCOActivity(LX_LoginActivity.class);
		}else{
			Bundle bw = new Bundle();
			bw.putString("TYPE", "1");
			bw.putString("docName", docName);
			BaseActivity.currentActivity.startCOActivity(LX_ChatDepartmentListActivity.class, bw);
		}
	}
}
