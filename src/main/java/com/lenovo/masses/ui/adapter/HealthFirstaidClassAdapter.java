/*
 * Binds first-aid class items to rows with two text views, and both are filled from the item's
 * JJMC value. The row is inflated only when no recycled view is passed in. Its two views are
 * cached in a holder stored as the view tag, so recycled rows are rebound through getTag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthFirstaidClass;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthFirstaidClassAdapter extends BaseListAdapter<HealthFirstaidClass>
{
	public HealthFirstaidClassAdapter(List<HealthFirstaidClass> data)
	{
		super(data);
	}
	/**
	 * Caches both text views of a row, which are found once when the row is inflated.
	 */
	private final class HealthFirstaidClassViewHolder
	{
		TextView mainIdView;
		TextView classView;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthFirstaidClassViewHolder viewHolder;
		// Only a null convertView leads to inflating and to the view lookups. A recycled row's tag
		// already holds its holder.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_firstaid_searchclass_row);
			viewHolder = new HealthFirstaidClassViewHolder();
			viewHolder.mainIdView = (TextView)convertView.findViewById(R.id.tvfirstaidMainId);
			viewHolder.classView = (TextView)convertView.findViewById(R.id.jkbk_firstaidclass_tv);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthFirstaidClassViewHolder)convertView.getTag();
		}
		HealthFirstaidClass healthFirstaidClass = getItemAt(position);
		String jjmc = healthFirstaidClass.getJJMC();
		// mainIdView and classView each receive JJMC, and each is written only when the value is
		// not blank.
		if(!CommonUtils.isBlank(jjmc)){
			viewHolder.mainIdView.setText(jjmc);
		}
		String jjmc1 = healthFirstaidClass.getJJMC();
		if(!CommonUtils.isBlank(jjmc1)){
			viewHolder.classView.setText(jjmc1);
		}
		return convertView;
	}
}
