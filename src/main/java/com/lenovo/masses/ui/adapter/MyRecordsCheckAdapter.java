/*
 * List adapter for MyRecordsCheck entries. It fills the id, date, name and status TextViews from
 * SQDSJID, YZSJ, MC and JCZT, and recycles rows through a holder. The date is trimmed to a fixed
 * slice of YZSJ, and the JCZT code is mapped to a status label.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MyRecordsCheck;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class MyRecordsCheckAdapter extends BaseListAdapter<MyRecordsCheck>{
	public MyRecordsCheckAdapter(List<MyRecordsCheck> checks)
	  {
		super(checks);
	  }
	@Override
	public final View getView(int position, View view, ViewGroup parent)
    {
         ViewHolder viewHolder;
         if(null == view)
         {
             view = CommonUtils.inflateView(R.layout.my_records_check_row);
             viewHolder = new ViewHolder();
             viewHolder.idText = (TextView) view.findViewById(R.id.id);
             viewHolder.dateText = (TextView) view.findViewById(R.id.date);
             viewHolder.checkText = (TextView) view.findViewById(R.id.checkName);
             viewHolder.statusText = (TextView) view.findViewById(R.id.status);
             view.setTag(viewHolder);
         } else
         {
             viewHolder = (ViewHolder)view.getTag();
         }
         String temp = null;
         final MyRecordsCheck myRecordsCheck = getItemAt(position);
         temp = myRecordsCheck.getSQDSJID();
         if(!CommonUtils.isBlank(temp))
             viewHolder.idText.setText(temp);
         temp = myRecordsCheck.getYZSJ();
         if(!CommonUtils.isBlank(temp))
             viewHolder.dateText.setText(temp.substring(5 , 10 ));
         temp = myRecordsCheck.getMC();
         if(!CommonUtils.isBlank(temp))
             viewHolder.checkText.setText(temp);
         temp = myRecordsCheck.getJCZT();
         String state = null;
         if(!CommonUtils.isBlank(temp)){
        	 // Codes 1, 2 and 3 each get their own label. Any other non-blank code, such as "0",
        	 // falls to the last branch and shows 未预约. A blank JCZT sets no status text.
        	 if(temp.equalsIgnoreCase("1"))
        		 state="已预约";
        	 else if(temp.equalsIgnoreCase("2"))
        		 state="放弃检查";
        	 else if(temp.equalsIgnoreCase("3"))
        		 state="查看报告";
        	 else 
        		 state="未预约";
             viewHolder.statusText.setText(state);
         }
         return view;
    }
    private final class ViewHolder
    {
    	TextView idText;
        TextView dateText;
        TextView checkText;
        TextView statusText;
        private ViewHolder()
        {
        }

    }

}
