/*
 * Binds second-level drug-class items to the shared drug-class row layout and shows each item's FL
 * value in its single text view. A row is inflated only when none is recycled. Its text view is
 * cached in a holder on the view tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthDrugSecondClass;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthDrugSecondClassAdapter extends BaseListAdapter<HealthDrugSecondClass>
{
	public HealthDrugSecondClassAdapter(List<HealthDrugSecondClass> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthDrugSecondClassViewHolder viewHolder;
		// A new row is inflated and its holder attached. A recycled row returns its holder through
		// getTag.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_drugclass_row);
			viewHolder = new HealthDrugSecondClassViewHolder();
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.jkbk_drugclass_tv);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthDrugSecondClassViewHolder)convertView.getTag();
		}
		HealthDrugSecondClass healthDrugSecondClass = getItemAt(position);
		String fl = healthDrugSecondClass.getFL();
		if(!CommonUtils.isBlank(fl)){
			viewHolder.nameView.setText(fl);
		}
		return convertView;
	}

	/**
	 * Keeps the row's text view so a rebind skips findViewById.
	 */
	private final class HealthDrugSecondClassViewHolder
	{
		TextView nameView;
	}
}
