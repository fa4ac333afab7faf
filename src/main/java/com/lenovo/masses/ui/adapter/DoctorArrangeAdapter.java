/*
 * Binds DoctorArrange items, one appointment slot each, to rows showing the appointment number and
 * the time. getView reuses a holder kept in the row tag, and sizes the number text by its value
 * before setting it.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.DoctorArrange;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 *
 * @ClassName:  DoctorArrangeAdapter
 * @Description:   预约，某天的排班列表
 */
public final class DoctorArrangeAdapter extends BaseListAdapter<DoctorArrange>{
	public DoctorArrangeAdapter(List<DoctorArrange> items){
		super(items);
	}
	
	private final class ArrangeRowHolder{
		TextView numberView; 
		TextView dateView; 
	}
	
	public final View getView(int position,final View convertView,ViewGroup parent){
		ArrangeRowHolder holder = null;
		View view = null;
		
		if (convertView == null) {  
			view = CommonUtils.inflateView(R.layout.yuyue_doctor_arrange_row);  
			holder = new ArrangeRowHolder();

			holder.numberView = (TextView) view.findViewById(R.id.hao);
			holder.dateView = (TextView) view.findViewById(R.id.date);
			view.setTag(holder);  
		} else {  
			view = convertView;  
			holder = (ArrangeRowHolder) view.getTag();  
		}

		DoctorArrange doctorArrange = (DoctorArrange)getItemAt(position);
		
		// YYXH is parsed as an int, so a non-numeric value throws NumberFormatException. Numbers
		// above 99, such as 100, use size 12; all others, including a blank value, use size 15.
		String xh = doctorArrange.getYYXH();
		//设置不同字体尺寸
	    if( !CommonUtils.isBlank(xh) && Integer.valueOf(xh) > 99 ) {
	    	holder.numberView.setTextSize(12);
    	} else {
    		holder.numberView.setTextSize(15);
    	}
	    
		if (!CommonUtils.isBlank(xh)) {
			holder.numberView.setText(xh);
		}
		
		String date = doctorArrange.getYYSJ();
		if (!CommonUtils.isBlank(date)) {
			// Characters 10 up to 16 of YYSJ are shown, so a string shorter than 16 characters
			// throws StringIndexOutOfBoundsException.
			holder.dateView.setText(date.subSequence(10,16));
		}
		
		return view;
	}

}
