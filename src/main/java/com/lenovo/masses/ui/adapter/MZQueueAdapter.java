/*
 * Lists an outpatient queue. Each row shows the queue number, the patient name and a status text.
 * The status is colored s_green_normal for waiting, q_orange_normal for called and black for
 * anything else.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MZQueue;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * 门诊队列适配器
 * 
 */
public final class MZQueueAdapter extends BaseListAdapter<MZQueue> {
	public MZQueueAdapter(List<MZQueue> data) {
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.lx_mzqueue_row);
			holder = new ViewHolder();
			
			holder.orderView = (TextView) convertView
					.findViewById(R.id.tvYYXH);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvBRXM);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tvZTBZ);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
	
		MZQueue mzQueue = getItemAt(position);
			
		String order = mzQueue.getYYXH();
		// Each field is written on both branches, so a recycled row never keeps another entry's
		// text.
		if (!CommonUtils.isBlank(order)) {
			holder.orderView.setText(order);
		} else {
			holder.orderView.setText("");
		}
		
		String name = mzQueue.getBRXM();
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		} else {
			holder.nameView.setText("");
		}
				
		String status = mzQueue.getZTBZ();
		if (!CommonUtils.isBlank(status)) {
			holder.statusView.setText(status);
			// Status arrives as display text rather than a code, so it is shown as is and only
			// compared to choose a color; for example "等待" (waiting) picks green and "已呼叫"
			// (called) picks orange.
			if (status.equals("等待")) {
				holder.statusView.setTextColor(CommonUtils.getColor2(R.color.s_green_normal));
			}else if (status.equals("已呼叫")) {
				holder.statusView.setTextColor(CommonUtils.getColor2(R.color.q_orange_normal));
			}else {
				holder.statusView.setTextColor(CommonUtils.getColor2(R.color.black));
			}
		}else {
			holder.statusView.setText("");
		}
		return convertView;
	}

	private final class ViewHolder {
		TextView orderView;
		TextView nameView;
		TextView statusView;
	}
}
