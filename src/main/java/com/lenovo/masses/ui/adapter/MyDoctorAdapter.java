/*
 * List adapter that shows only the XM value of each MyDoctor, in a single TextView of the
 * yuyue_department_class_list_row layout, and caches that TextView in a tag-stored ViewHolder for
 * recycled rows.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.MyDoctor;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class MyDoctorAdapter extends BaseListAdapter<MyDoctor> {

	public MyDoctorAdapter(List<MyDoctor> list) {
		super(list);
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder viewHolder;
		if (view == null) {
			view = CommonUtils.inflateView(R.layout.yuyue_department_class_list_row);
			viewHolder = new ViewHolder();
			viewHolder.nameText = (TextView) view.findViewById(R.id.type_name);
			// Tagging the holder lets recycled rows skip findViewById.
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		String name = null;
		MyDoctor myDoctor = getItemAt(i);
		name = myDoctor.getXM();
		if (!CommonUtils.isBlank(name))
			viewHolder.nameText.setText(name);

		return view;
	}

	private final class ViewHolder {

		TextView nameText;

	}

}
