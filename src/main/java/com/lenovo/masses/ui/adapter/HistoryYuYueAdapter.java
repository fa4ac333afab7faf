/*
 * Renders past appointment records. Each bind resets colors and text on a cached holder, then
 * fills in patient name, doctor, department and date, and maps the status code to a label. Open
 * statuses become the expired label once the current time is after the appointment time. Expired
 * or abandoned rows are drawn in the huise color.
 */
package com.lenovo.masses.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HistoryYuYue;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * 历史预约适配器
 * 
 */
public final class HistoryYuYueAdapter extends BaseListAdapter<HistoryYuYue> {

	/**
	 * Kept as a field rather than a local; each getView call overwrites it with the holder of the
	 * row being bound.
	 */
	ViewHolder holder = null;

	public HistoryYuYueAdapter(List<HistoryYuYue> data) {
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = CommonUtils
					.inflateView(R.layout.yuyue_history_listactivity_row);
			holder = new ViewHolder();

			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.date);
			holder.doctorView = (TextView) convertView
					.findViewById(R.id.tvYYYS);
			holder.deptView = (TextView) convertView
					.findViewById(R.id.tvYYKS);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.status);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Colors are reset on every bind because a recycled row may still carry the grey set for
		// an expired or abandoned entry.
		holder.nameView
				.setTextColor(CommonUtils.getColor2(R.color.tobbar_colors));
		holder.dateView.setTextColor(Color.BLACK);
		holder.statusView.setTextColor(Color.BLACK);
		holder.doctorView.setTextColor(Color.BLACK);
		holder.deptView.setTextColor(Color.BLACK);

		HistoryYuYue yuyue = getItemAt(position);

		// Text is cleared on every bind so a blank field does not keep a value from another
		// appointment shown in a recycled row.
		holder.nameView.setText("");
		holder.doctorView.setText("");
		holder.deptView.setText("");
		holder.dateView.setText("");
		holder.statusView.setText("");
		String name = yuyue.getBRXM();
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		}
		String doctor = yuyue.getRealYSXM();
		if (!CommonUtils.isBlank(doctor)) {
			holder.doctorView.setText("医生:" + doctor);
		}
		String dept = yuyue.getRealKSMC();
		if (!CommonUtils.isBlank(dept)) {
			holder.deptView.setText("科室:" + dept);
		}
		String date = yuyue.getYYSJ();
		if (!CommonUtils.isBlank(date)) {
			// Only the first ten characters of the appointment time are displayed; the full value
			// in date is still what the expiry checks below compare against.
			holder.dateView.setText(date.substring(0, 10));
		}

		// 预约状态标记
		String status = yuyue.getZTBZ();
		if (!CommonUtils.isBlank(status)) {

			// Codes 1, 2, 3, 4, A and B are open states, and each turns into the expired label
			// when the current time is after the appointment time. Codes 0, 5 and M map to a fixed
			// label. Code 9 maps to the abandoned label and greys the row at once.
			if (status.equals("0")) {
				status = "预留";
			} else if (status.equals("1")) {
				status = "预约";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("2")) {
				status = "等待";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("3")) {
				status = "已呼叫";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("4")) {
				status = "已进入";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("5")) {
				status = "完成";
			} else if (status.equals("9")) {
				status = "放弃";
				int color = CommonUtils.getColor2(R.color.huise);
				holder.nameView.setTextColor(color);
				holder.dateView.setTextColor(color);
				holder.statusView.setTextColor(color);
				holder.doctorView.setTextColor(color);
				holder.deptView.setTextColor(color);
			} else if (status.equals("A")) {
				status = "预检等待";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("B")) {
				status = "预检可进入";
				if (CommonUtils.isDateAfter(CommonUtils.getCurrentTime(), date)) {
					status = "已过期";
				}
			} else if (status.equals("M")) {
				status = "转移";
			}

			// Greying happens after the mapping so that every open code that expired shares this
			// one coloring step.
			if (status.equals("已过期")) {
				int color = CommonUtils.getColor2(R.color.huise);
				holder.nameView.setTextColor(color);
				holder.dateView.setTextColor(color);
				holder.statusView.setTextColor(color);
				holder.doctorView.setTextColor(color);
				holder.deptView.setTextColor(color);
			}

			// An unknown code is shown as the raw code; a blank code leaves the status text
			// empty.
			holder.statusView.setText(status);
		}

		return convertView;
	}

	/**
	 * Caches the five text views of one row so each bind only sets text and color.
	 */
	private final class ViewHolder {
		TextView nameView;
		TextView dateView;
		TextView doctorView;
		TextView deptView;
		TextView statusView;
	}
}
