/*
 * Binds check detail items to list rows showing an item name and a count, reusing recycled rows
 * through a holder stored as the row's tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.CheckDetail;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class CheckDetailAdapter extends BaseListAdapter<CheckDetail.CheckItem> {
	public CheckDetailAdapter(List<CheckDetail.CheckItem> items) {
		super(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckDetailHolder holder;
		// Only a freshly inflated row needs its views looked up; a recycled row gets them back
		// from its tag.
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.my_records_check_detail_row);
			holder = new CheckDetailHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.checkName);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		}else {
			holder = (CheckDetailHolder) convertView.getTag();
		}
		
		CheckDetail.CheckItem item = getItemAt(position);
		String xmmc = item.getXMMC();
		// A blank name clears the previous text, so a recycled row does not keep another
		// item's name.
		if( !CommonUtils.isBlank(xmmc) ){
			holder.nameView.setText(xmmc);
		}else {
			holder.nameView.setText("");
		}
		// The count follows the same clearing rule as the name: a blank count empties the field.
		String sl = item.getSL();
		if( !CommonUtils.isBlank(sl) ){
			holder.countView.setText(sl);
		}else {
			holder.countView.setText("");
		}
		return convertView;
	}
	
	/**
	 * Caches the two text views so findViewById runs once per inflated row.
	 */
	private final class CheckDetailHolder {
		TextView nameView;
		TextView countView;
	}
}
