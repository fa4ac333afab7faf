/*
 * List adapter that shows each MyAddress row with its SHRXM, LXDH and LXDZ values and a delete
 * view. Views are recycled through a ViewHolder kept in the row tag. Every call attaches a fresh
 * DeleteAddressListener bound to the row's current address; that listener opens the confirm
 * dialog, which in turn sends the delete request.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MyAddress;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class MyAddressAdapter extends BaseListAdapter<MyAddress> {
	public MyAddressAdapter(List<MyAddress> s) {
		super(s);
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder viewHolder;
		if (view == null) {
			view = CommonUtils.inflateView(R.layout.lx_mydeliveryaddress_row);
			viewHolder = new ViewHolder();
			viewHolder.nameText = (TextView) view.findViewById(R.id.tvName);
			viewHolder.phoneText = (TextView) view.findViewById(R.id.tvPhone);
			viewHolder.addressText = (TextView) view.findViewById(R.id.tvAddress);
			viewHolder.deleteView = (TextView) view.findViewById(R.id.tvDelete);
			
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		final MyAddress address = getItemAt(i);
		String temp = address.getSHRXM();
		if (!CommonUtils.isBlank(temp))
			viewHolder.nameText.setText(temp);
		temp = address.getLXDH();
		if (!CommonUtils.isBlank(temp))
			viewHolder.phoneText.setText(temp);
		temp = address.getLXDZ();
		if (!CommonUtils.isBlank(temp))
			viewHolder.addressText.setText(temp);

		// Rebinding on every call is needed because a recycled row may have held a different
		// address; this replaces the old listener.
		viewHolder.deleteView.setOnClickListener(new DeleteAddressListener(this, address));
		
		
		
		return view;
	}

	private final class ViewHolder {
		TextView nameText;
		TextView phoneText;
		TextView addressText;
		TextView deleteView;
	}

}
