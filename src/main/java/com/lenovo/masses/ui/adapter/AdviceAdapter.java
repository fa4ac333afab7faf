/*
 * Fills list rows with Advice items on top of BaseListAdapter. getView inflates my_advice_list_row
 * only when no recycled view is passed, and caches its two text views in a holder stored as the
 * view tag. It then writes the item's FKNR text and a replied or unreplied status badge.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.Advice;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class AdviceAdapter extends BaseListAdapter<Advice> {

	/**
	 * 构造方法
	 * 
	 * @param items 数据项
	 */
	public AdviceAdapter(List<Advice> items) {
		super(items);
	}

	/*
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AdviceViewHolder holder;
		// A null convertView means no recycled row is available, so the row is inflated and its
		// holder attached; otherwise the holder comes back from the tag.
		if (null == convertView) {
			// 初始化Row
			convertView = CommonUtils
					.inflateView(R.layout.my_advice_list_row);
			holder = new AdviceViewHolder();
			holder.contentView = (TextView) convertView
					.findViewById(R.id.advice);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.status);
			convertView.setTag(holder);
		} else {
			holder = (AdviceViewHolder) convertView.getTag();
		}
		Advice item = (Advice) getItemAt(position);
		String advice = item.getFKNR();
		if (!CommonUtils.isBlank(advice)) {
			holder.contentView.setText(advice);
		}
		String sTime = item.getREPLY();
		// A blank REPLY shows 未回复 on the sex_f_color background; any non-blank reply shows 已回复 on
		// sex_m_color instead.
		if (CommonUtils.isBlank(sTime)) {
			holder.statusView.setText("未回复");
			holder.statusView.setBackgroundColor(CommonUtils
                    .getColor2(R.color.sex_f_color));
		}else{
			holder.statusView.setText("已回复");
			holder.statusView.setBackgroundColor(CommonUtils
					.getColor2(R.color.sex_m_color));
		}
		return convertView;
	}

	private final class AdviceViewHolder {

		TextView contentView;
		TextView statusView;
	}

}
