/*
 * Binds recent vaccination items to single-text rows that read YMMC followed by DATE in
 * parentheses. The row is inflated only when no recycled view is passed in. Its text view is
 * cached in a holder on the view tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthYimiaoRecent;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthYimiaoRecentAdapter extends BaseListAdapter<HealthYimiaoRecent>
{

	public HealthYimiaoRecentAdapter(List<HealthYimiaoRecent> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthYimiaoRecentViewHolder viewHolder;
		// Inflating and the view lookup happen only for a new row. A recycled row returns its
		// holder from getTag.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_yimiaoall_row);
			viewHolder = new HealthYimiaoRecentViewHolder();
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.jkbk_yimiaoall_Text);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthYimiaoRecentViewHolder)convertView.getTag();
		}
		HealthYimiaoRecent healthYimiaoRecent = getItemAt(position);
		String ymmc = healthYimiaoRecent.getYMMC();
		String date = healthYimiaoRecent.getDATE();
		// Only YMMC is checked before the text is built. For example, YMMC "A" with DATE "B"
		// yields the text A(B).
		if(!CommonUtils.isBlank(ymmc)){
			viewHolder.nameView.setText((new StringBuilder()).append(ymmc).append("(").append(date).append(")").toString());
		}
		return convertView;
	}

	private final class HealthYimiaoRecentViewHolder
	{
		TextView nameView;
	}
}
