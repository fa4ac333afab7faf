/*
 * Lists the symptoms the user has selected, each with an id, a name and a delete button. getView
 * binds the row, then attaches a new DeleteClickListener carrying this adapter and the row
 * position. That listener opens the confirm dialog, whose positive button removes the item and
 * redraws the list.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.SelectSymptom;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class SelectedSymptomAdapter extends
		BaseListAdapter<SelectSymptom> {

	/**
	 * 构造方法
	 * 
	 * @param items
	 *            数据项
	 */
	public SelectedSymptomAdapter(List<SelectSymptom> items) {
		super(items);
	}

	/*
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position, View convertView,
							  ViewGroup parent) {
		SelectedSymptomViewHolder holder;
		if (null == convertView) {
			// 初始化Row
			convertView = CommonUtils
					.inflateView(R.layout.intelligent_diagnosis_selected_row);
			holder = new SelectedSymptomViewHolder();
			holder.idView = (TextView) convertView
					.findViewById(R.id.symptom_id);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.symptom_name);
			holder.deleteButton = (ImageButton) convertView
					.findViewById(R.id.delete_ib);
			convertView.setTag(holder);
		} else {
			holder = (SelectedSymptomViewHolder) convertView.getTag();
		}
		SelectSymptom item = (SelectSymptom) getItemAt(position);
		String id = item.getId();
		if (!CommonUtils.isBlank(id)) {
			holder.idView.setText(id);
		}
		String name = item.getName();
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		}

		// A fresh listener is set on every bind, replacing the one from the row's previous
		// position, so a recycled button always deletes the row it now shows. After a removal,
		// notifyDataSetChanged rebinds the rows with their shifted positions.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(
                this, position));
		return convertView;
	}

	/*
	 * 症状ViewHolder
	 */
	private final class SelectedSymptomViewHolder {

		// ID
		TextView idView;
		// 名称
		TextView nameView;
		// 删除按钮
		ImageButton deleteButton;
	}

}
