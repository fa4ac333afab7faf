/*
 * Binds report-check items to rows with two text views, and both are filled from the item's FL
 * value. A new row is inflated only when no recycled view is supplied. Its views are kept in a
 * holder on the view tag, so later binds of the same row skip the lookups.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthReportCheck;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthReportCheckAdapter extends BaseListAdapter<HealthReportCheck>
{
	public HealthReportCheckAdapter(List<HealthReportCheck> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthReportCheckViewHolder viewHolder;
		// A null convertView means a fresh row. Inflating and caching the views happen once per
		// row object.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_reprot_check_row);
			viewHolder = new HealthReportCheckViewHolder();
			viewHolder.idView = (TextView)convertView.findViewById(R.id.tvid);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_reprot_check);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthReportCheckViewHolder)convertView.getTag();
		}
		HealthReportCheck healthReportCheck = getItemAt(position);
		String fl = healthReportCheck.getFL();
		// idView and nameView both receive FL, and each is set only when the value is not blank.
		if(!CommonUtils.isBlank(fl)){
			viewHolder.idView.setText(fl);
		}
		String fl1 = healthReportCheck.getFL();
		if(!CommonUtils.isBlank(fl1)){
			viewHolder.nameView.setText(fl1);
		}
		return convertView;
	}

	private final class HealthReportCheckViewHolder
	{
		TextView idView;
		TextView nameView;
	}
}
