/*
 * Binds HealthSpecial items to single-title rows. A row is inflated once, and its title view is
 * cached in a holder stored as the view tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthSpecial;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * Rows show each item's title (XM); the special screen forwards that text as the news title.
 */
public final class HealthSpecialTitleAdapter extends BaseListAdapter<HealthSpecial>
{
	public HealthSpecialTitleAdapter(List<HealthSpecial> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthSpecialViewHolder holder;
		// A null convertView leads to inflating the row and building its holder. Otherwise the
		// existing holder is read from the tag.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_healthclass_healthspecial_row);
			holder = new HealthSpecialViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.healthspecial_Title);
			convertView.setTag(holder);
		}else{
			holder = (HealthSpecialViewHolder) convertView.getTag();
		}
		// XM is set with no blank check, so every bind overwrites the title with the current
		// item's value.
		holder.title.setText(getItemAt(position).getXM());
		return convertView;
	}

	private final class HealthSpecialViewHolder
	{
		TextView title;
	}
}
