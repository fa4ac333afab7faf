/*
 * Lists InteBodyPart items by id and name. getView inflates intelligent_diagnosis_bodylist_row
 * when no recycled row is given, keeps both text views in a holder stored as the view tag, and
 * writes BWID and BWMC into them.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.InteBodyPart;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class BodyPartAdapter extends BaseListAdapter<InteBodyPart> {

	/**
	 * 构造方法
	 *
	 * @param items
	 *            数据项
	 */
	public BodyPartAdapter(List<InteBodyPart> items) {
		super(items);
	}

	/*
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BodyPartViewHolder holder;
		if (null == convertView) {
			// 初始化Row
			convertView = CommonUtils
					.inflateView(R.layout.intelligent_diagnosis_bodylist_row);
			holder = new BodyPartViewHolder();
			holder.idView = (TextView) convertView.findViewById(R.id.part_id);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.part_name);
			convertView.setTag(holder);
		} else {
			holder = (BodyPartViewHolder) convertView.getTag();
		}
		// getItemAt already returns InteBodyPart through the generic type, so the cast changes
		// nothing.
		InteBodyPart item = (InteBodyPart) getItemAt(position);
		String id = item.getBWID();
		// A blank id or name skips setText and leaves that view's current text unchanged.
		if (!CommonUtils.isBlank(id)) {
			holder.idView.setText(id);
		}
		String name = item.getBWMC();
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		}
		return convertView;
	}

	/*
	 * 身体部位ViewHolder
	 */
	private final class BodyPartViewHolder {

		// ID
		TextView idView;
		// 名称
		TextView nameView;
	}

}
