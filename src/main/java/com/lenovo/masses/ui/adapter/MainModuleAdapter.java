/*
 * Feeds the home screen's module tiles. Each row shows an icon and a name from a MainModule item,
 * and its height is set to a quarter of the screen width. A tap goes to MainModuleClickListener,
 * which opens the module's feature. A long press goes to MainModuleLongClickListener, which opens
 * a menu.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MainModule;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 *
 * 系统主界面模块适配器
 *
 */
public final class MainModuleAdapter extends BaseListAdapter<MainModule> {
	public MainModuleAdapter(List<MainModule> data) {
		super(data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.lx_main_row);
			holder = new ViewHolder();
			holder.mainLayout = (LinearLayout) convertView
					.findViewById(R.id.llMain);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.ivMainIco);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvMainName);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MainModule moduleItem = getItemAt(position);
		
		// On a screen 1080 pixels wide each tile is 1080 / 4 = 270 pixels tall; integer division
		// drops any remainder.
		int w = CommonUtils.getScreenWidth() / 4;
		holder.mainLayout.getLayoutParams().height = w;
	
		holder.iconView.setImageResource(moduleItem.getImageId());
		holder.nameView.setText(moduleItem.getName());
		// The listener stores this adapter and the position and looks the item up only when
		// tapped.
		convertView.setOnClickListener(new MainModuleClickListener(this,
				position));
		convertView.setOnLongClickListener(new MainModuleLongClickListener(this));
		return convertView;
	}

	private final class ViewHolder {
		LinearLayout mainLayout;
		ImageView iconView;
		TextView nameView;
	}
}
