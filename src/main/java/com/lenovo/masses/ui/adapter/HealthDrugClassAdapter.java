/*
 * Binds drug-class items to single-text rows that show the CYYWFL value. The row is inflated only
 * when no recycled view is supplied. Its one text view is cached in a holder kept on the view tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthDrugClass;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthDrugClassAdapter extends BaseListAdapter<HealthDrugClass>
{

	public HealthDrugClassAdapter(List<HealthDrugClass> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthDrugClassViewHolder viewHolder;
		// Inflating and looking up the text view happen only for a new row. A recycled row gets
		// its holder back through getTag.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_drugclass_row);
			viewHolder = new HealthDrugClassViewHolder();
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.jkbk_drugclass_tv);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthDrugClassViewHolder)convertView.getTag();
		}
		HealthDrugClass healthDrugClass = getItemAt(position);
		String cyywfl = healthDrugClass.getCYYWFL();
		// The text is set only when CYYWFL is not blank.
		if(!CommonUtils.isBlank(cyywfl)){
			viewHolder.nameView.setText(cyywfl);
		}
		return convertView;
	}

	private final class HealthDrugClassViewHolder
	{
		TextView nameView;
	}
}
