/*
 * Binds vaccine search results to rows that show each item's YMMC value. It uses the same row
 * layout and text view as HealthYimiaoRecentAdapter, but without the date. The row is inflated
 * only when no recycled view is supplied, and its text view is kept in a holder on the tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthYimiaoSearch;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthYimiaoSearchAdapter extends BaseListAdapter<HealthYimiaoSearch>
{

	public HealthYimiaoSearchAdapter(List<HealthYimiaoSearch> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthYimiaoSearchViewHolder viewHolder;
		// A new row is inflated and tagged with its holder. A recycled row reuses the holder it
		// already carries.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_yimiaoall_row);
			viewHolder = new HealthYimiaoSearchViewHolder();
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.jkbk_yimiaoall_Text);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthYimiaoSearchViewHolder)convertView.getTag();
		}
		HealthYimiaoSearch healthYimiaoSearch = getItemAt(position);
		String ymmc = healthYimiaoSearch.getYMMC();
		// The name is set only when YMMC is not blank.
		if(!CommonUtils.isBlank(ymmc)){
			viewHolder.nameView.setText(ymmc);
		}
		return convertView;
	}

	private final class HealthYimiaoSearchViewHolder
	{
		TextView nameView;
	}
}
