/*
 * Binds HealthZXClass items to rows with an icon, a name and an id text. The icon is resolved by
 * treating the item's TBURL value as the name of a drawable in this app's package, looked up
 * through BaseActivity.currentActivity. That shared static must therefore refer to a live activity
 * while rows are bound. Row views are found once and kept in a holder on the view tag.
 */
package com.lenovo.masses.ui.adapter;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.base.BaseActivity;
import com.lenovo.masses.domain.HealthZXClass;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthZXClassAdapter extends BaseListAdapter<HealthZXClass>
{
	public HealthZXClassAdapter(List<HealthZXClass> data)
	{
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthZXClassViewHolder viewHolder;
		// Only a null convertView leads to inflating and the three lookups. Recycled rows return
		// their holder through getTag.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_healthclass_list_row);
			viewHolder = new HealthZXClassViewHolder();
			viewHolder.imageView = (ImageView)convertView.findViewById(R.id.zixun_ImageLeft);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.zixun_Text);
			viewHolder.idView = (TextView)convertView.findViewById(R.id.jkzxflId);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthZXClassViewHolder)convertView.getTag();
		}
		HealthZXClass healthZXClass = getItemAt(position);
		String tburl = healthZXClass.getTBURL();
		// The icon is resolved only when TBURL is not blank.
		if(!CommonUtils.isBlank(tburl)){
			// the icon value is looked up as a drawable resource name of this app
			ApplicationInfo applicationInfo = BaseActivity.currentActivity.getApplicationInfo();
			// getIdentifier resolves the name against this package's drawables and returns 0 when
			// no drawable has that name. For example, a TBURL of "icon_a" would resolve to the id
			// of the drawable named icon_a.
			int i = BaseActivity.currentActivity.getResources().getIdentifier(tburl, "drawable", applicationInfo.packageName);
			viewHolder.imageView.setImageResource(i);
		}
		String flm = healthZXClass.getFLM();
		if(!CommonUtils.isBlank(flm)){
			viewHolder.nameView.setText(flm);
		}
		String jkzxid = healthZXClass.getJKZXID();
		// The JKZXID value goes into its own text view in the row, next to the name.
		if(!CommonUtils.isBlank(jkzxid)){
			viewHolder.idView.setText(jkzxid);
		}
		return convertView;
	}

	/**
	 * Holds the icon, name and id views of a row so that rebinding a recycled row skips
	 * findViewById.
	 */
	private final class HealthZXClassViewHolder
	{
		ImageView imageView;
		TextView nameView;
		TextView idView;
	}
}
