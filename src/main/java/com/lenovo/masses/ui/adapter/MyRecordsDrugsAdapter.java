/*
 * List adapter that renders each MyRecordsDrugs entry into my_records_drug_row. It places MC, GG,
 * YL and YFYL into the name, spec, dosage and usage TextViews. A tag-stored ViewHolder lets
 * recycled rows reuse those four views without further lookups.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MyRecordsDrugs;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class MyRecordsDrugsAdapter extends BaseListAdapter<MyRecordsDrugs>{
	public MyRecordsDrugsAdapter(List<MyRecordsDrugs> drugs)
	  {
		super(drugs);
	  }
	@Override
	public final View getView(int position, View view, ViewGroup parent)
    {
         ViewHolder viewHolder;
         if(null == view)
         {
             view = CommonUtils.inflateView(R.layout.my_records_drug_row);
             viewHolder = new ViewHolder();
             // Holder field names and layout ids differ: specText is drugGuiGe and dosageText is
             // number, so match by id when editing the layout.
             viewHolder.specText = (TextView) view.findViewById(R.id.drugGuiGe);
             viewHolder.nameText = (TextView) view.findViewById(R.id.drugName);
             viewHolder.dosageText = (TextView) view.findViewById(R.id.number);
             viewHolder.usageText = (TextView) view.findViewById(R.id.tvYFYL);
             view.setTag(viewHolder);
         } else
         {
             viewHolder = (ViewHolder)view.getTag();
         }
         String temp = null;
         final MyRecordsDrugs myRecordDrugs = getItemAt(position);
         // Fields are filled in a different order from the one in which they were looked up. The
         // order does not matter, since each setText touches only its own view.
         temp = myRecordDrugs.getMC();
         if(!CommonUtils.isBlank(temp))
             viewHolder.nameText.setText(temp);
         temp = myRecordDrugs.getGG();
         if(!CommonUtils.isBlank(temp))
             viewHolder.specText.setText(temp);
         temp = myRecordDrugs.getYL();
         if(!CommonUtils.isBlank(temp))
             viewHolder.dosageText.setText(temp);
         temp = myRecordDrugs.getYFYL();
         if(!CommonUtils.isBlank(temp))
             viewHolder.usageText.setText(temp);
         return view;
    }
    
    private final class ViewHolder
    {
    	TextView specText;
        TextView nameText;
        TextView dosageText;
        TextView usageText;
        private ViewHolder()
        {
        }

    }

}
