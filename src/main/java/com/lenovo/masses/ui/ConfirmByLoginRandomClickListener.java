/*
 * Picks a random appointment for the user on click. It reloads the appointment list from
 * DiagnosisCache into the activity, chooses a random doctor entry and then a random time slot of
 * that doctor, and copies the schedule id, doctor name, time and number into the activity's fields
 * and text views. A null list means loading failed and an empty list means no slots remain; each
 * gets its own toast and leaves the fields unchanged.
 */
package com.lenovo.masses.ui;

import android.view.View;

import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.domain.OnekeyYuYue;
import com.lenovo.masses.utils.CommonUtils;

import java.util.Random;

final class ConfirmByLoginRandomClickListener implements View.OnClickListener {

	final LX_YuYueConfirmByLoginActivity activity;
	
	ConfirmByLoginRandomClickListener(
			LX_YuYueConfirmByLoginActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		//获取预约号源
		activity.listOnekeyYuYues =
				DiagnosisCache.getAppointments();
		if (activity.listOnekeyYuYues == null) {
			CommonUtils.showToast("获取数据失败！", false);
		} else if (activity.listOnekeyYuYues.size() == 0){
			CommonUtils.showToast("已无适合你的号源！",false);
		} else {
			// Example: with 3 doctor entries, nextInt(3) returns 0, 1 or 2 with equal chance.
			Random r = new Random();
			//随机产生一个医生序号
			int doctorIndex = r.nextInt(activity.listOnekeyYuYues.size());
			OnekeyYuYue doctor = activity.listOnekeyYuYues.get(doctorIndex);
			//随机产生一个预约时间
			int yuyueIndex = r.nextInt(doctor.getSJD().size());
			OnekeyYuYue.YuYueHao yuyue = activity.listOnekeyYuYues.get(doctorIndex).getSJD().get(yuyueIndex);
			
			//赋值
			activity.arrangeId=doctor.getM_YSPB().getPBID();
			activity.doctorName=doctor.getM_YSPB().getYSXM();
			activity.yuYueDate=yuyue.getYYSJ();
			activity.yuYueHao=yuyue.getYYXH();
			activity.tvDoctorName.setText(activity.doctorName);
			activity.tvYuYueDate.setText(activity.yuYueDate);
			activity.tvYuYuehao.setText(activity.yuYueHao);
			// Only the shown text gets the campus suffix, and doctorName stays plain. Code 01
			// appends the old-campus label and 02 the new-campus label. A blank code or any other
			// code leaves the name set above unchanged.
			if (!CommonUtils.isBlank(doctor.getM_YSPB().getYQDM())) {//YQDM是院区代码
				if (doctor.getM_YSPB().getYQDM().equalsIgnoreCase("01")) {//01 老院  02新院
					activity.tvDoctorName.setText(activity.doctorName+"(老院)");
				}
				if (doctor.getM_YSPB().getYQDM().equalsIgnoreCase("02")) {//01 老院  02新院
					activity.tvDoctorName.setText(activity.doctorName+"(新院)");
				}
			}
			
		}

	}

}
