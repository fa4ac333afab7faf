/*
 * Binds HealthDrugClassPage items to the same single-text row layout that HealthDrugClassAdapter
 * uses, showing each item's FL value. A new row is inflated only when the list passes no recycled
 * view. Its text view is cached in a holder stored as the tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthDrugClassPage;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthDrugClassPageAdapter extends BaseListAdapter<HealthDrugClassPage>
{
	/**
	 * Holds the row's one text view so a recycled row can be rebound without another lookup.
	 */
	private final class HealthDrugClassPageViewHolder
	{
		TextView nameView;
	}

	public HealthDrugClassPageAdapter(List<HealthDrugClassPage> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthDrugClassPageViewHolder viewHolder;
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_drugclass_row);
			viewHolder = new HealthDrugClassPageViewHolder();
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.jkbk_drugclass_tv);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthDrugClassPageViewHolder)convertView.getTag();
		}
		HealthDrugClassPage healthDrugClassPage = getItemAt(position);
		String fl = healthDrugClassPage.getFL();
		// FL is written only when it is not blank.
		if(!CommonUtils.isBlank(fl)){
			viewHolder.nameView.setText(fl);
		}
		return convertView;
	}
}
