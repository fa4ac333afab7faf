/*
 * Lists ChatDepartment names in a single-column list. getView reuses the recycled row when one is
 * passed; otherwise it inflates yuyue_department_class_list_row and tags it with a holder for its
 * type_name view. It then writes the item's BMMC.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.ChatDepartment;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class ChatDepartmentAdapter extends BaseListAdapter<ChatDepartment> {

	/**
	 * 构造方法
	 *
	 * @param items
	 *            数据项
	 */
	public ChatDepartmentAdapter(List<ChatDepartment> items) {
		super(items);
	}

	/*
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChatDepartmentViewHolder holder;
		if (null == convertView) {
			// 初始化Row
			convertView = CommonUtils
					.inflateView(R.layout.yuyue_department_class_list_row);
			holder = new ChatDepartmentViewHolder();
			// Only type_name is looked up here; SmallDepartmentAdapter uses the same layout and
			// also binds type_id.
			holder.nameView = (TextView) convertView.findViewById(R.id.type_name);
			convertView.setTag(holder);
		} else {
			holder = (ChatDepartmentViewHolder) convertView.getTag();
		}
		ChatDepartment item = (ChatDepartment) getItemAt(position);
		String name = item.getBMMC();
		// A blank BMMC leaves the name view's current text unchanged.
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		}
		return convertView;
	}

	private final class ChatDepartmentViewHolder {

		TextView nameView;
	}

}
