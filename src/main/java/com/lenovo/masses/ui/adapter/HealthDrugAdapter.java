/*
 * Shows drug items as rows that hold the YWID value and the YM value in two text views. The row
 * layout is inflated only when no recycled view is passed in. Its views are found once and kept in
 * a holder on the view tag for later binds.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthDrug;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthDrugAdapter extends BaseListAdapter<HealthDrug>
{
	/**
	 * Caches both text views of a row so that rebinding a recycled row avoids findViewById.
	 */
	private final class HealthDrugViewHolder
	{
		TextView idView;
		TextView nameView;
	}

	public HealthDrugAdapter(List<HealthDrug> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthDrugViewHolder viewHolder;
		// A recycled row already carries its holder in the tag, so only a null convertView leads
		// to inflating and to the lookups below.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_drugname_row);
			viewHolder = new HealthDrugViewHolder();
			viewHolder.idView = (TextView)convertView.findViewById(R.id.tvDrugId);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.jkbk_drugname_tv);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthDrugViewHolder)convertView.getTag();
		}
		HealthDrug healthDrug = getItemAt(position);
		String ywid = healthDrug.getYWID();
		if(!CommonUtils.isBlank(ywid)){
			viewHolder.idView.setText(ywid);
		}
		String ym = healthDrug.getYM();
		if(!CommonUtils.isBlank(ym)){
			viewHolder.nameView.setText(ym);
		}
		return convertView;
	}
}
