/*
 * List adapter for MyRecords rows, each showing five values (KSMC, YSXM, ZDSJ, PTMC and ZDJG) in
 * TextViews of my_records_listactivity_row. A convertView is inflated and paired with a ViewHolder
 * only on first use. Later calls recover the holder from the view's tag, so the tag set here must
 * stay a ViewHolder.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MyRecords;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class MyRecordsAdapter extends BaseListAdapter<MyRecords>{
	public MyRecordsAdapter(List<MyRecords> records)
	  {
		super(records);
	  }
	@Override
	public final View getView(int position, View view, ViewGroup parent)
    {
         ViewHolder viewHolder;
         if(null == view)
         {
             view = CommonUtils.inflateView(R.layout.my_records_listactivity_row);
             viewHolder = new ViewHolder();
             viewHolder.departmentText = (TextView) view.findViewById(R.id.departmentName);
             viewHolder.doctorText = (TextView) view.findViewById(R.id.doctorName);
             viewHolder.dateText = (TextView) view.findViewById(R.id.date);
             viewHolder.typeText = (TextView) view.findViewById(R.id.medicaltype);
             viewHolder.medicalText = (TextView) view.findViewById(R.id.medicalName);
             // If the layout lacks any of these ids, findViewById returns null and the later
             // setText on that field throws.
             view.setTag(viewHolder);
         } else
         {
             viewHolder = (ViewHolder)view.getTag();
       }
         String temp = null;
         final MyRecords myrecord = getItemAt(position);
         // Each field is read and written on its own; a blank value skips only its own setText
         // call.
         temp = myrecord.getKSMC();
         if(!CommonUtils.isBlank(temp))
             viewHolder.departmentText.setText(temp);
         temp = myrecord.getYSXM();
         if(!CommonUtils.isBlank(temp))
             viewHolder.doctorText.setText(temp);
         temp = myrecord.getZDSJ();
         if(!CommonUtils.isBlank(temp))
             viewHolder.dateText.setText(temp);
         temp = myrecord.getPTMC();
         if(!CommonUtils.isBlank(temp))
             viewHolder.typeText.setText(temp);
         temp = myrecord.getZDJG();
         if(!CommonUtils.isBlank(temp))
             viewHolder.medicalText.setText(temp);
         return view;
    }
    /**
     * Private holder of the five TextViews, looked up once per inflated row.
     */
    private final class ViewHolder
    {
         TextView departmentText;
         TextView doctorText;
         TextView dateText;
         TextView typeText;
         TextView medicalText;
         private ViewHolder()
         {
         }

    }

}
