/*
 * List adapter for MyRecordsAssay entries. It shows YZSJ in the date field and HYXMMC in the
 * assay-name field of my_records_assay_row. Rows are recycled: a ViewHolder is created and tagged
 * on inflation and read back from the tag otherwise.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MyRecordsAssay;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class MyRecordsAssayAdapter extends BaseListAdapter<MyRecordsAssay>{
	public MyRecordsAssayAdapter(List<MyRecordsAssay> assays)
	  {
		super(assays);
	  }
	@Override
	public final View getView(int position, View view, ViewGroup parent)
    {
         ViewHolder viewHolder;
         if(null == view)
         {
             view = CommonUtils.inflateView(R.layout.my_records_assay_row);
             viewHolder = new ViewHolder();
             viewHolder.dateText = (TextView) view.findViewById(R.id.date);
             viewHolder.assayText = (TextView) view.findViewById(R.id.assayName);
             view.setTag(viewHolder);
         } else
         {
             viewHolder = (ViewHolder)view.getTag();
         }
         String temp = null;
         final MyRecordsAssay myrecordsAssay = getItemAt(position);
         // Each value is checked with CommonUtils.isBlank before it reaches its TextView, so a
         // blank value skips that setText.
         temp = myrecordsAssay.getYZSJ();
         if(!CommonUtils.isBlank(temp))
             viewHolder.dateText.setText(temp);
         temp = myrecordsAssay.getHYXMMC();
         if(!CommonUtils.isBlank(temp))
             viewHolder.assayText.setText(temp);
         return view;
    }
    /**
     * Holds the two TextViews so that recycled rows need no fresh lookups.
     */
    private final class ViewHolder
    {
         TextView dateText;
         TextView assayText;
         private ViewHolder()
         {
         }

    }

}
