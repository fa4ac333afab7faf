/*
 * Opens the doctor's schedule-by-day screen. On click it reads the current doctor and department
 * from AppDataStore, puts them in a Bundle and passes it to startCOActivity.
 */
package com.lenovo.masses.ui;

import android.os.Bundle;
import android.view.View;

import com.lenovo.masses.data.AppDataStore;

/**
 * 医生介绍界面的按钮事件 
 *
 */
final class AboutDoctorArrangeClick implements View.OnClickListener {
	final LX_AboutDoctorDetailActivity newClass;
	/*.Initialize.*/
	AboutDoctorArrangeClick(LX_AboutDoctorDetailActivity newClass) {
		this.newClass = newClass;
	}
	
	/**
	 * The Bundle carries only these three keys, so a renamed key must also change where it is
	 * read. AppDataStore must already hold a doctor and a department, because their getters are
	 * called directly.
	 */
	public final void onClick(View v) {
		/*.new Bundle.*/
		Bundle bundle = new Bundle();
		/*.保存数据到Bundle中.Bundle will transfer data to another activity.*/
		bundle.putString("DoctorId", AppDataStore.getCurrentDoctor().getID());
		/*.保存数据到Bundle中.*/
		bundle.putString("DoctorName", AppDataStore.getCurrentDoctor().getXM());
		/*.保存数据到Bundle中.*/
		bundle.putString("DepartnentName", AppDataStore.getCurrentKeshi().getMC());
		/*.跳转到医生排班页面.*/
		this.newClass.startCOActivity(LX_YuYueDoctorArrangeByDayActivity.class, bundle);
	}
}
