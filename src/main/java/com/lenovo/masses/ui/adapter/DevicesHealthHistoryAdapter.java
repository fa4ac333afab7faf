/*
 * Shows stored readings, one per row, each parsed from a bracketed list of three integers into
 * systolic, diastolic and pulse values. After resetting every view to the normal green style, it
 * checks the three values in turn against DeviceStore limits. The first value out of range turns
 * the row red, sets the state to abnormal and gets a high or low icon. The abnormal field carries
 * the result between those checks.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.data.DeviceStore;
import com.lenovo.masses.domain.DevicesUserDetail;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class DevicesHealthHistoryAdapter extends BaseListAdapter<DevicesUserDetail> {
	public DevicesHealthHistoryAdapter(List<DevicesUserDetail> items) {
		super(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DevicesHealthHistoryHolder holder;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.lx_family_health_history_row);
			holder = new DevicesHealthHistoryHolder();
			holder.stateView = (TextView) convertView.findViewById(R.id.tvState);
			holder.systolicView = (TextView) convertView.findViewById(R.id.tvSSY);
			holder.systolicIcon = (ImageView) convertView.findViewById(R.id.ivSSYState);
			holder.diastolicView = (TextView) convertView.findViewById(R.id.tvSZY);
			holder.diastolicIcon = (ImageView) convertView.findViewById(R.id.tvSZYState);
			holder.glucoseView = (TextView) convertView.findViewById(R.id.tvMYC);
			holder.pulseView = (TextView) convertView.findViewById(R.id.tvMB);
			holder.pulseIcon = (ImageView) convertView.findViewById(R.id.tvMBState);
			holder.dateView = (TextView) convertView.findViewById(R.id.tvDateTime);
			convertView.setTag(holder);
		}else {
			holder = (DevicesHealthHistoryHolder) convertView.getTag();
		}
		
		DevicesUserDetail dud = getItemAt(position);
		// CLZ is expected in a form like "[120, 80, 70]": the brackets are stripped and the rest
		// is split on commas, giving systolic 120, diastolic 80 and pulse 70 after trimming. A
		// null CLZ, fewer than three parts or a non-integer part throws.
		String clz = dud.getCLZ();
		clz = clz.replaceAll("\\[", "");
		clz = clz.replaceAll("\\]", "");
		String[] clzz = clz.split("\\,");
		int systolic = Integer.valueOf(clzz[0].trim());
		int diastolic = Integer.valueOf(clzz[1].trim());
		int pulse = Integer.valueOf(clzz[2].trim());
		holder.systolicView.setText(String.valueOf(clzz[0]) + DeviceStore.systolicUnit);
		holder.diastolicView.setText(String.valueOf(clzz[1]) + DeviceStore.diastolicUnit);
		// This field shows systolic minus diastolic with the systolic unit, so the example above
		// shows 40.
		holder.glucoseView.setText(String.valueOf(systolic - diastolic) + DeviceStore.systolicUnit);
		holder.pulseView.setText(String.valueOf(clzz[2]) + DeviceStore.pulseUnit);
		holder.dateView.setText(dud.getCLSJ());
		
		// Rows are recycled, so colours, background and icons are reset to the normal state before
		// the checks mark any abnormal value again.
		holder.stateView.setTextColor(CommonUtils.getColor2(R.color.biankuang_green_color));
		holder.stateView.setBackgroundResource(R.drawable.circle_btn2);
		holder.systolicView.setTextColor(CommonUtils.getColor2(R.color.biankuang_green_color));
		holder.diastolicView.setTextColor(CommonUtils.getColor2(R.color.biankuang_green_color));
		holder.pulseView.setTextColor(CommonUtils.getColor2(R.color.biankuang_green_color));
		holder.systolicIcon.setImageBitmap(null);
		holder.diastolicIcon.setImageBitmap(null);
		holder.pulseIcon.setImageBitmap(null);
		// The limits are exclusive: a value equal to max or min already counts as abnormal and
		// gets the high or low icon. This first branch always assigns abnormal, so no earlier
		// row's result carries over.
		if( DeviceStore.systolicMax > systolic && systolic > DeviceStore.systolicMin ){
			abnormal = false;
			holder.stateView.setText("正常");
		}else {
			abnormal = true;
			holder.stateView.setText("异常");
			holder.stateView.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
			holder.stateView.setBackgroundResource(R.drawable.circle_btn);
			holder.systolicView.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
			if( DeviceStore.systolicMax <= systolic ){
				holder.systolicIcon.setImageResource(R.drawable.i_high);
			}else if( DeviceStore.systolicMin >= systolic ){
				holder.systolicIcon.setImageResource(R.drawable.i_low);
			}
		}
		// Diastolic is checked only when systolic was normal, so a row marks at most one reading.
		if( !abnormal ){
			if(DeviceStore.diastolicMax > diastolic && diastolic > DeviceStore.diastolicMin){
				holder.stateView.setText("正常");
			}else {
				abnormal = true;
				holder.stateView.setText("异常");
				holder.stateView.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
				holder.stateView.setBackgroundResource(R.drawable.circle_btn);
				holder.diastolicView.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
				if( DeviceStore.diastolicMax <= diastolic ){
					holder.diastolicIcon.setImageResource(R.drawable.i_high);
				}else if( DeviceStore.diastolicMin >= diastolic ){
					holder.diastolicIcon.setImageResource(R.drawable.i_low);
				}
			}
		}
		// Pulse likewise is checked only when both earlier values were in range.
		if( !abnormal ){
			if( DeviceStore.pulseMax > pulse && pulse > DeviceStore.pulseMin ){
				holder.stateView.setText("正常");
			}else {
				abnormal = true;
				holder.stateView.setText("异常");
				holder.stateView.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
				holder.stateView.setBackgroundResource(R.drawable.circle_btn);
				holder.pulseView.setTextColor(CommonUtils.getColor2(R.color.biankuang_red_color));
				if( DeviceStore.pulseMax <= pulse ){
					holder.pulseIcon.setImageResource(R.drawable.i_high);
				}else if( DeviceStore.pulseMin >= pulse ){
					holder.pulseIcon.setImageResource(R.drawable.i_low);
				}
			}
		}
		
		return convertView;
	}
	
	private final class DevicesHealthHistoryHolder {
		TextView stateView;
		TextView systolicView;
		ImageView systolicIcon;
		TextView diastolicView;
		ImageView diastolicIcon;
		TextView glucoseView;
		TextView pulseView;
		ImageView pulseIcon;
		TextView dateView;
	}
	/**
	 * A boxed flag held on the adapter but set afresh for each row before it is read.
	 */
	Boolean abnormal = false;
}
