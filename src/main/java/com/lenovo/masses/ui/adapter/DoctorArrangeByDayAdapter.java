/*
 * Binds DoctorArrangeByDay items, one doctor shift each, to rows showing campus, date with morning
 * or afternoon, clinic type, remaining slots and an optional queue entry. Most values come from
 * the item's getM_YSPB record; the remaining count comes from getSYH. When a shift falls in the
 * current half-day, the row's queue layout gets an ArrangeQueueClickListener, which reads the same
 * item by position to open the queue screen.
 */
package com.lenovo.masses.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.DoctorArrangeByDay;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 *
 * @ClassName:  DoctorArrangeByDayAdapter
 * @Description:   预约，某月的排班列表
 */
public final class DoctorArrangeByDayAdapter extends BaseListAdapter<DoctorArrangeByDay>{
	public DoctorArrangeByDayAdapter(List<DoctorArrangeByDay> items){
		super(items);
	}
	
	private final class ArrangeByDayRowHolder{
		ImageView icon;
		TextView hospitalView; 
		TextView dateView;
		TextView typeView; 
		TextView countView;
		LinearLayout queueLayout;
		ImageView queueIcon;
	}
	
	public final View getView(int position,final View convertView,ViewGroup parent){
		ArrangeByDayRowHolder holder = null;
		View view = null;
		
		if (convertView == null) {  
			view = CommonUtils.inflateView(R.layout.yuyue_doctor_arrangebyday_row);  
			holder = new ArrangeByDayRowHolder();

			holder.icon = (ImageView) view.findViewById(R.id.ivIco);
			holder.hospitalView = (TextView) view.findViewById(R.id.hospital);
			holder.dateView = (TextView) view.findViewById(R.id.workDate);
			holder.typeView = (TextView) view.findViewById(R.id.tvZLLX);
			holder.countView = (TextView) view.findViewById(R.id.count);
			holder.queueLayout = (LinearLayout) view.findViewById(R.id.llQueue);
			holder.queueIcon = (ImageView) view.findViewById(R.id.ivQueue);
			
			view.setTag(holder);  
		} else {  
			view = convertView;  
			holder = (ArrangeByDayRowHolder) view.getTag();  
		}

		DoctorArrangeByDay dArrangeByDay = (DoctorArrangeByDay)getItemAt(position);
		
		//显示可停诊图标
		String m_GZLX = dArrangeByDay.getM_YSPB().getZBYY();
		if(!CommonUtils.isBlank(m_GZLX)){
			holder.icon.setVisibility(View.VISIBLE);
		}else{
			holder.icon.setVisibility(View.GONE);
		}
		
		String m_YQDM = dArrangeByDay.getM_YSPB().getYQDM();
		// Only the codes 01 and 02, compared ignoring case, set the campus text. Any other code,
		// or a blank one, leaves the TextView's current text.
		if(!CommonUtils.isBlank(m_YQDM)){
			if(m_YQDM.equalsIgnoreCase("01")){
				holder.hospitalView.setText(" (老院)");
			}
			if(m_YQDM.equalsIgnoreCase("02")){
				holder.hospitalView.setText(" (新院)");
			}
		}
		
		String startTime = dArrangeByDay.getM_YSPB().getSBSJ();
		if (!CommonUtils.isBlank(startTime)) {
			boolean am = true;
			// The cutoff is built from the first 10 characters of SBSJ plus " 11:59:59", so SBSJ
			// must hold at least 10 characters. Those same characters are what the date view
			// shows.
			String endTime = startTime.substring(0, 10) + " 11:59:59";
			boolean isafter = CommonUtils.isDateTimeAfter(startTime, endTime);//排班表的上班时间在11:59以前为上午，在11:59之后为下午
			if(isafter){//排班表上班时间在11点59分之后，为下午
				am = false;
				holder.dateView.setText(startTime.subSequence(0, 10) + " 下午");
			}else{//排班表上班时间在11点59分之前，为上午
				am = true;
				holder.dateView.setText(startTime.subSequence(0, 10) + " 上午");
			}
			//控制显示排队图标，onclick事件
			boolean result = CommonUtils.isDateAfter(startTime,CommonUtils.getCurrentTime());
			int now = CommonUtils.getAmPm();//0上午1下午（当前时间）
			//排班与当前时间处于同一时段时显示排队入口
			if(!result&&((now==0&&am==true)||(now==1&&am==false))){
				holder.queueIcon.setVisibility(View.VISIBLE);
				holder.queueLayout.setClickable(true);
				holder.queueLayout.setOnClickListener(new ArrangeQueueClickListener(this,position));
			}else{
				holder.queueIcon.setVisibility(View.INVISIBLE);
				holder.queueLayout.setClickable(false);
			}
		}
		
		String m_ZLLX = dArrangeByDay.getM_YSPB().getZLLX();
		// The blank branch resets both text and colour, so a recycled row does not keep an earlier
		// item's clinic type.
		if (!CommonUtils.isBlank(m_ZLLX)) {
			//修改专家显示颜色
			if(m_ZLLX.equals("普通门诊")){
				holder.typeView.setTextColor(Color.BLACK);
			}else{
				holder.typeView.setTextColor(Color.rgb(0xff, 0, 0));
			}
			holder.typeView.setText(m_ZLLX);
		}else{
			holder.typeView.setText("");
			holder.typeView.setTextColor(Color.BLACK);
		}
		
		String count = dArrangeByDay.getSYH();//0已满，1余1
		// A count of exactly "0" shows 已满 on the sex_f_color background. Any other non-blank
		// value, for example "3", shows "余:3" on sex_m_color. A blank count leaves the row's
		// previous text and background.
		if (!CommonUtils.isBlank(count)) {
			holder.countView.setText(count);
			if(count.equals("0")){
				holder.countView.setText("已满");
				holder.countView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_f_color));
			}else{
				holder.countView.setText("余:"+count);
				holder.countView.setBackgroundColor(CommonUtils.getColor2(R.color.sex_m_color));
			}
		}
		
		return view;
	}

}
