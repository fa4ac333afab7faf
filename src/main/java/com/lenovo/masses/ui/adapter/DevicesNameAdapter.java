/*
 * Binds a list of device-name strings to list rows. Each new row inflates one layout and caches
 * its text view in a holder stored as the view's tag. Every bind then writes the string at the
 * given position into that text view.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @Description: 设备列表适配器
 *
 */
public final class DevicesNameAdapter extends BaseListAdapter<String> {
	
	public DevicesNameAdapter(List<String> devicesNames) {
		super(devicesNames);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.lx_family_health_main_devices_row);
			holder = new ViewHolder();
			holder.devicesNameView = (TextView) convertView
					.findViewById(R.id.tvDevicesName);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder attached when it was first inflated, so
			// findViewById is not repeated.
			holder = (ViewHolder) convertView.getTag();
		}

		String devicesName = getItemAt(position);
		holder.devicesNameView.setText(devicesName);
		return convertView;
	}
	
	private final class ViewHolder {
		TextView devicesNameView;
	}

}
