/*
 * Fills one row per department item, with the KSID value in one text view and the KSMC value in
 * another. The two views are found once when the row is inflated and are kept in a holder on the
 * view tag. Later binds of a recycled row use that holder instead of searching the layout again.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthDepartment;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthDepartmentAdapter extends BaseListAdapter<HealthDepartment>
{

	public HealthDepartmentAdapter(List<HealthDepartment> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthDepartmentViewHolder viewHolder;
		// convertView is null when the list has no recycled row to offer. In that case the layout
		// is inflated and its views are cached before binding.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.yuyue_department_class_list_row);
			viewHolder = new HealthDepartmentViewHolder();
			viewHolder.idView = (TextView)convertView.findViewById(R.id.type_id);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.type_name);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthDepartmentViewHolder)convertView.getTag();
		}
		HealthDepartment healthDepartment = getItemAt(position);
		String ksid = healthDepartment.getKSID();
		// A field is written only when isBlank rejects it, so a blank value leaves the view as it
		// was.
		if(!CommonUtils.isBlank(ksid)){
			viewHolder.idView.setText(ksid);
		}
		String ksmc = healthDepartment.getKSMC();
		if(!CommonUtils.isBlank(ksmc)){
			viewHolder.nameView.setText(ksmc);
		}
		return convertView;
	}

	private final class HealthDepartmentViewHolder
	{
		TextView idView;
		TextView nameView;
	}
}
