package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthSpecial;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * Rows come only from the static layout; no item data is bound, so every row looks the same.
 */
public final class HealthSpecialAdapter2 extends BaseListAdapter<HealthSpecial>
{
	public HealthSpecialAdapter2(List<HealthSpecial> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_healthclass_healthspecial_row);
			convertView.setTag(new HealthSpecialViewHolder());
		}else{
			// The tag is read and discarded; the holder has no fields to use.
			convertView.getTag();
		}
		return convertView;
	}

	private final class HealthSpecialViewHolder
	{
	}
}
