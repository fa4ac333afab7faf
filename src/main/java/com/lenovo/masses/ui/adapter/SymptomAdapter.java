/*
 * Lists Symptom items by id and name. getView inflates intelligent_diagnosis_symptomlist_row when
 * no recycled row is passed, caches the symptom_id and symptom_name views in a tagged holder, and
 * writes ZNZZID and ZZMC into them.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.Symptom;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class SymptomAdapter extends BaseListAdapter<Symptom> {

	/**
	 * 构造方法
	 * 
	 * @param items
	 *            数据项
	 */
	public SymptomAdapter(List<Symptom> items) {
		super(items);
	}

	/*
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SymptomViewHolder holder;
		if (null == convertView) {
			// 初始化Row
			convertView = CommonUtils
					.inflateView(R.layout.intelligent_diagnosis_symptomlist_row);
			holder = new SymptomViewHolder();
			holder.idView = (TextView) convertView
					.findViewById(R.id.symptom_id);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.symptom_name);
			convertView.setTag(holder);
		} else {
			// The cast holds for any row this adapter inflated, because each one is tagged with a
			// SymptomViewHolder before it is returned.
			holder = (SymptomViewHolder) convertView.getTag();
		}
		Symptom item = (Symptom) getItemAt(position);
		String id = item.getZNZZID();
		// A blank ZNZZID or ZZMC leaves that view's current text unchanged.
		if (!CommonUtils.isBlank(id)) {
			holder.idView.setText(id);
		}
		String name = item.getZZMC();
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		}
		return convertView;
	}

	/*
	 * 症状ViewHolder
	 */
	private final class SymptomViewHolder {

		// ID
		TextView idView;
		// 名称
		TextView nameView;
	}

}
