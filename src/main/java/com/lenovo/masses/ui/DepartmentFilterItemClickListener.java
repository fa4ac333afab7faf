/*
 * Applies one pick from the department schedule filter popup. The activity's tag says which button
 * opened the popup: the date button, the morning/afternoon button, or otherwise the campus button.
 * The picked position sets that filter and its button text, and the other two filters are read
 * from their buttons. The unfiltered copyTempData is then narrowed by date, half-day and campus,
 * in that order. The result replaces the adapter's list, and the popup closes.
 */
package com.lenovo.masses.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.DepartmentArrange.DepartmentPB;
import com.lenovo.masses.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class DepartmentFilterItemClickListener implements
			AdapterView.OnItemClickListener {
		
		// A final reference to the containing outer class for convenient access
		final LX_YuYueDepartmentArrangeActivity activity;
		
		DepartmentFilterItemClickListener(
				LX_YuYueDepartmentArrangeActivity act) {
			activity = act;
		}

		@Override
		public final void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Every pick resets the five doctor-title buttons to full width and a height of 30 dp.
			LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					CommonUtils.dpToPx(30.0F));
			((Button) activity.findViewById(R.id.btnZhuRen)).setLayoutParams(
					layoutParams);
			((Button) activity.findViewById(R.id.btnFuZhuRen)).setLayoutParams(
					layoutParams);
			((Button) activity.findViewById(R.id.btnZhuZhi)).setLayoutParams(
					layoutParams);
			((Button) activity.findViewById(R.id.btnZhuYuan)).setLayoutParams(
					layoutParams);
			((Button) activity.findViewById(R.id.btnMingYi)).setLayoutParams(
					layoutParams);
			
			List<DepartmentPB> results=new ArrayList<DepartmentPB>();
			results.clear();
			//临时存储过滤数据
			List<DepartmentPB> tempList=new ArrayList<DepartmentPB>();
			tempList.clear();
			// Filtering always starts from a copy of the full copyTempData, so successive picks do
			// not narrow an already filtered list.
			tempList.addAll(activity.copyTempData);
			// Reading all three buttons first keeps the two filters this pick does not touch at
			// their shown values.
			activity.date = activity.btnSelectTime.getText().toString();
			activity.day = activity.btnSelectAMPM.getText().toString();
			activity.hospital = activity.btnSelectYuanQu.getText().toString();
			if (activity.tag == R.id.btnSelectTime){
				//日期列表为空时,从当前日期生成
				if (activity.dateStr == null) {
					activity.dateStr = CommonUtils.getDateList(new Date());
				}
				activity.date =	 activity.dateStr.get(position).toString();
				activity.btnSelectTime.setText(activity.date);
			} else if (activity.tag == R.id.btnSelectAMPM) {
				activity.day = activity.ampmStrings[position];
				activity.btnSelectAMPM.setText(activity.day);
			} else{
				activity.hospital = activity.yuanquStrings[position];
				activity.btnSelectYuanQu.setText(activity.hospital);
			}
			// "全部日期" (all dates) skips the date filter. Otherwise each entry's SBSJ is matched on
			// its first ten characters, so SBSJ must have at least ten characters or substring
			// throws.
			if (tempList.size() > 0 && !activity.date.equals("全部日期")) {
				//过滤日期
				for (int i = 0; i < tempList.size(); i++) {
					if (activity.date.equals(tempList.get(i).getM_YSPB().getSBSJ().substring(0, 10).trim())) {
						results.add(tempList.get(i));
					}
				}
				// "全天" (whole day) and "全院" (whole hospital) skip their filters. Filters are also
				// skipped once results is empty, since nothing is left to narrow.
				if (results.size() > 0 && !activity.day.equals("全天")) {
					results=activity.filterDay(results,activity.day);
				}
				if (results.size() > 0 && !activity.hospital.equals("全院")) {
					results=activity.filterHostpitaList(results,activity.hospital);
				}
			} else {
				//按上下午过滤
				if (!activity.day.equals("全天")) {
					if (tempList.size() > 0 && !activity.day.equals("全天")) {
						results=activity.filterDay(tempList,activity.day);
					}
					if (results.size() > 0 && !activity.hospital.equals("全院")) {
						results=activity.filterHostpitaList(results,activity.hospital);
					}
				} else {
					//按院区过滤
					if (!activity.hospital.equals("全院")) {
						results=activity.filterHostpitaList(tempList,activity.hospital);
					} else {
						// With no filter active, results is tempList. That list is separate from
						// listDepartmentArrange, so the clear below does not empty it before
						// addAll.
						results=tempList;
					}
				}
			}
			// The adapter's backing list is refilled in place so the adapter keeps the same
			// reference, and notifyDataSetChanged redraws it.
			activity.listDepartmentArrange.clear();
			activity.listDepartmentArrange.addAll(results);
			activity.adapter.notifyDataSetChanged();
			activity.popup.dismiss();
		}
	}
