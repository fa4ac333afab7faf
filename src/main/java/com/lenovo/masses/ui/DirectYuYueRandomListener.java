/*
 * Picks a random bookable slot for the direct booking screen and shows it. It reloads the
 * schedules from DiagnosisCache into the activity, treats a null result as a failed fetch and an
 * empty one as no slots, then chooses a schedule and a slot at random. The schedule id, doctor
 * name, slot time and slot number are written to the activity's fields and shown in three
 * TextViews.
 */
package com.lenovo.masses.ui;

import android.util.Log;
import android.view.View;

import com.lenovo.masses.data.DiagnosisCache;
import com.lenovo.masses.domain.OnekeyYuYue;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class DirectYuYueRandomListener implements View.OnClickListener {
	final LX_YuYueConfirmByDirectActivity activity;

	DirectYuYueRandomListener(LX_YuYueConfirmByDirectActivity activity) {
		this.activity = activity;
	}



	@Override
    public final void onClick(View v) {
        // The activity's list is overwritten on every tap, so each pick works from what the cache
        // returns at that moment.
        activity.listOnekeyYuYues = DiagnosisCache.getAppointments();

        if (activity.listOnekeyYuYues == null) {
            CommonUtils.showToast("获取数据失败！", false);
        } else if (activity.listOnekeyYuYues.size() == 0) {
            CommonUtils.showToast("已无适合你的号源！", false);
        } else {
            Random mRandom = new Random();

            Log.e("Radom", activity.listOnekeyYuYues.size() + "one");
            // A random schedule with slots left is picked first, then a random time slot within it, so every
            // such schedule has an equal chance whatever its slot count.
            List<Integer> withSlots = new ArrayList<Integer>();
            // Example: schedules with 0, 2 and 5 slots give withSlots [1, 2]. nextInt(2) then
            // chooses index 1 or 2 with equal odds, and if 2 is chosen, nextInt(5) yields a slot
            // from 0 to 4.
            for (int i = 0; i < activity.listOnekeyYuYues.size(); i++) {
                if (activity.listOnekeyYuYues.get(i).getSJD().size() > 0) {
                    withSlots.add(i);
                }
            }
            // The list can be non-empty while every schedule has zero slots. This case shows the
            // same message as an empty list and leaves the activity's fields and views unchanged.
            if (withSlots.isEmpty()) {
                CommonUtils.showToast("已无适合你的号源！", false);
                return;
            }
            int sublistIdx = withSlots.get(mRandom.nextInt(withSlots.size()));

            List<OnekeyYuYue.YuYueHao> list = activity.listOnekeyYuYues.get(sublistIdx).getSJD();

            Log.e("Radom", list.size() + "two");
            // The chosen schedule always has at least one slot here.
            int sublist = mRandom.nextInt(list.size());

            OnekeyYuYue.YuYueHao m_SJD = activity.listOnekeyYuYues.get(sublistIdx).getSJD().get(sublist);

            // The schedule-level values come from getM_YSPB of the chosen schedule, and the time
            // and number come from the chosen YuYueHao.
            activity.arrangeId = activity.listOnekeyYuYues.get(sublistIdx).getM_YSPB().getPBID();
            activity.doctorName = activity.listOnekeyYuYues.get(sublistIdx).getM_YSPB().getYSXM();
            activity.yuYueDate = m_SJD.getYYSJ();
            activity.yuYueHao = m_SJD.getYYXH();

            activity.tvDoctorName.setText(activity.doctorName);
            activity.tvYuYueDate.setText(activity.yuYueDate);
            activity.tvYuYuehao.setText(activity.yuYueHao);

            // A YQDM of "01" or "02", compared ignoring case, replaces the doctor label with the
            // name plus an old- or new-campus suffix. A blank or any other code keeps the plain
            // name set above.
            if (!CommonUtils.isBlank(activity.listOnekeyYuYues.get(sublistIdx).getM_YSPB().getYQDM())) {
                if (activity.listOnekeyYuYues.get(sublistIdx).getM_YSPB().getYQDM().equalsIgnoreCase("01")) {
                    activity.tvDoctorName.setText(activity.doctorName + "(老院)");
                }
                if (activity.listOnekeyYuYues.get(sublistIdx).getM_YSPB().getYQDM().equalsIgnoreCase("02")) {
                    activity.tvDoctorName.setText(activity.doctorName + "(新院)");
                }
            }
        }
	}


}
