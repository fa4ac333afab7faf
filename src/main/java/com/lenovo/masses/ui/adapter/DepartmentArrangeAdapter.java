/*
 * Renders a department's doctor schedule rows: a campus and title line, the doctor name, the shift
 * date with a morning or afternoon label, remaining slots, the clinic type and a colour band for
 * the doctor's title. When the shift falls in the current half day, the row's queue area becomes
 * clickable and opens the queue screen through QueueClickListener. Every call first resets the
 * specialty icon and the doctor text colour, because rows are recycled and later steps set them
 * only for some items.
 */
package com.lenovo.masses.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.DepartmentArrange;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class DepartmentArrangeAdapter extends BaseListAdapter<DepartmentArrange.DepartmentPB> {
	public DepartmentArrangeAdapter(List<DepartmentArrange.DepartmentPB> items) {
		super(items);
	}

	/**
	 * Reassigned on every getView call, either from a new holder or from the row's tag, before any
	 * use, so it never carries another row's views.
	 */
	DepartmentArrangeHolder holder = null;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if( convertView == null ){
			convertView = CommonUtils.inflateView(R.layout.yuyue_department_arrange_row);
			holder = new DepartmentArrangeHolder();
			holder.levelIcon = (ImageView) convertView.findViewById(R.id.ivGZDM);
			holder.hospitalView = (TextView) convertView.findViewById(R.id.hospital);
			holder.specialtyIcon = (ImageView) convertView.findViewById(R.id.imgspecialty);
			holder.doctorView = (TextView) convertView.findViewById(R.id.doctor_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.workDate);
			holder.remainView = (TextView) convertView.findViewById(R.id.count);
			holder.arrangeTypeView = (TextView) convertView.findViewById(R.id.tvZLLX);
			holder.queueLayout = (LinearLayout) convertView.findViewById(R.id.llQueue);
			holder.queueIcon = (ImageView) convertView.findViewById(R.id.ivQueue);
			
			convertView.setTag(holder);
		}else {
			holder = (DepartmentArrangeHolder) convertView.getTag();
		}
		
		holder.specialtyIcon.setVisibility(View.GONE);
		holder.doctorView.setTextColor(Color.rgb(0x0, 0x0, 0x0));
		
		DepartmentArrange.DepartmentPB dp = getItemAt(position);
		String yqdm = dp.getM_YSPB().getYQDM();
		String ysxb = dp.getM_YSPB().getYSXB();
		String gzdm = dp.getM_YSPB().getGZDM();
		if( !CommonUtils.isBlank(yqdm) ) {
			if( yqdm.equalsIgnoreCase("01") ){
				// Codes "01" and "02" select the campus label, and the text then appends ysxb and
				// gzdm separated by spaces.
				holder.hospitalView.setText("老院 " + ysxb + " " + gzdm);
			}
			if( yqdm.equalsIgnoreCase("02") ){
				holder.hospitalView.setText("新院 " + ysxb + " " + gzdm);
			}
		}
		
		if( !CommonUtils.isBlank(dp.getM_YSPB().getZBYY()) ){
			holder.specialtyIcon.setVisibility(View.VISIBLE);
		}
		String ysxm = dp.getM_YSPB().getYSXM();
		if( !CommonUtils.isBlank(ysxm) ){
			holder.doctorView.setText(ysxm);
			holder.doctorView.setTextColor(CommonUtils.getColor2(R.color.btn2));
		}
		String sbsj = dp.getM_YSPB().getSBSJ();
		// true when the shift is in the morning
		boolean zaowan = true;
		if( !CommonUtils.isBlank(sbsj) ){
			// sbsj must hold at least ten characters, or substring throws. Its first ten
			// characters are the date: the shift counts as afternoon when it is after that date at
			// 11:59:59, and characters five to nine are shown before the half-day label.
			if( CommonUtils.isDateTimeAfter(sbsj, sbsj.substring(0, 10) + " 11:59:59") ){
				holder.dateView.setText(sbsj.subSequence(5, 10) + " 下午");
	    		zaowan = false;
			} else {
				holder.dateView.setText(sbsj.subSequence(5, 10) + " 上午");
				zaowan = true;
			}
			
			// the queue is only offered for today's shift in the current half of the day
			if( !CommonUtils.isDateAfter(sbsj, CommonUtils.getCurrentTime()) 
				&& ((CommonUtils.getAmPm() == 0 && zaowan == true) 
				|| (CommonUtils.getAmPm() == 1 && zaowan != true)) ){
				// Enabled rows get a fresh listener bound to this row's current position.
				holder.queueIcon.setVisibility(View.VISIBLE);
				holder.queueLayout.setClickable(true);
				holder.queueLayout.setOnClickListener(new QueueClickListener(this, position));
			} else {
				// Other rows hide the icon but keep its space, and the area is made not clickable.
				holder.queueIcon.setVisibility(View.INVISIBLE);
				holder.queueLayout.setClickable(false);
			}

		}
		String syh = dp.getSYH();
		if( !CommonUtils.isBlank(syh) ){
			// A remaining count of "0" shows the full label in the female colour; any other count
			// shows as 余: plus the number in the male colour.
			if( syh.equals("0") ){
				holder.remainView.setText("已满");
				holder.remainView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_f_color));
			}else {
				holder.remainView.setText("余:"+syh);
				holder.remainView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_m_color));
			}
		}
		String zllx = dp.getM_YSPB().getZLLX();
		if( !CommonUtils.isBlank(zllx) ){
			// The ordinary outpatient type is shown in black at size 15; every other type is red
			// at size 14, and a blank type clears the text and resets it to black.
			if( zllx.equals("普通门诊") ){
				holder.arrangeTypeView.setTextColor(0xff000000);
				holder.arrangeTypeView.setTextSize(15);
			} else {
				holder.arrangeTypeView.setTextColor(Color.rgb(0xff, 0x0, 0x0));
				holder.arrangeTypeView.setTextSize(14);
			}
			holder.arrangeTypeView.setText(zllx);
		}else {
			holder.arrangeTypeView.setText("");
			holder.arrangeTypeView.setTextColor(0xff000000);
		}
		
		int doctorColor = 0;
		// The title maps to a band colour, checked in order, with doctor_color_5 used for a blank
		// or unlisted title.
		if( !CommonUtils.isBlank(gzdm) ){
			if( gzdm.equals("市级名中医") ){
				doctorColor = CommonUtils.getColor2(R.color.doctor_color_1);
			}else if( gzdm.equals("主任") ){
				doctorColor = CommonUtils.getColor2(R.color.doctor_color_2);
			}else if( gzdm.equals("副主任") ){
				doctorColor = CommonUtils.getColor2(R.color.doctor_color_3);
			}else if( gzdm.equals("主治") ){
				doctorColor = CommonUtils.getColor2(R.color.doctor_color_4);
			}else {
				doctorColor = CommonUtils.getColor2(R.color.doctor_color_5);
			}
		}else {
			doctorColor = CommonUtils.getColor2(R.color.doctor_color_5);
		}
		holder.levelIcon.setBackgroundColor(doctorColor);
		
		return convertView;
	}
	
	private final class DepartmentArrangeHolder {
		LinearLayout queueLayout;
		ImageView queueIcon;
		ImageView levelIcon;
		ImageView specialtyIcon;
		TextView hospitalView;
		TextView doctorView;
		TextView dateView;
		TextView remainView;
		TextView arrangeTypeView;
	}
	
}
