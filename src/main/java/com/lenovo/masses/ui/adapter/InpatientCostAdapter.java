/*
 * Shows inpatient cost lines. getView binds each InpatientCost's name, charge time, quantity with
 * unit, unit price and computed total into a five-field holder. Each field is cleared before it is
 * written, and the total is derived from the price and quantity strings.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.InpatientCost;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class InpatientCostAdapter extends BaseListAdapter<InpatientCost> {

	/**
	 * 构造方法
	 *
	 * @param items
	 *            数据项
	 */
	public InpatientCostAdapter(List<InpatientCost> items) {
		super(items);
	}

	/*
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		InpatientCostViewHolder holder;
		if (null == convertView) {
			// 初始化Row
			convertView = CommonUtils.inflateView(R.layout.lx_zy_listing_row);
			holder = new InpatientCostViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tvMC);
			holder.dateView = (TextView) convertView.findViewById(R.id.tvSYSJ);
			holder.priceView = (TextView) convertView.findViewById(R.id.tvDJ);
			holder.quantityView = (TextView) convertView.findViewById(R.id.tvSL);
			holder.totalView = (TextView) convertView.findViewById(R.id.tvZJE);
			convertView.setTag(holder);
		} else {
			holder = (InpatientCostViewHolder) convertView.getTag();
		}
		// 绑定数据
		InpatientCost item = (InpatientCost) getItemAt(position);
		String name = item.getMc();
		// Each view is cleared before the blank check, so a recycled row cannot keep another
		// position's text when this item's field is blank.
		holder.nameView.setText("");
		if (!CommonUtils.isBlank(name)) {
			holder.nameView.setText(name);
		}
		String date = item.getSfsj();
		holder.dateView.setText("");
		if (!CommonUtils.isBlank(date)) {
			holder.dateView.setText(date);
		}
		String quantity = item.getSl();
		String unit = item.getDw();
		holder.quantityView.setText("");
		if (!CommonUtils.isBlank(quantity)) {
			// The quantity is shown as quantity/unit; for example, 2 and 盒 give 2/盒.
			String sl = quantity + "/" + unit;
			holder.quantityView.setText(sl);
		}
		String price = item.getDj();
		holder.priceView.setText("");
		holder.totalView.setText("");
		if (!CommonUtils.isBlank(price)) {
			// Double.valueOf throws NumberFormatException for non-numeric price text, and the
			// exception propagates out of getView; otherwise the value is rounded by roundTo2 and
			// suffixed with 元.
			String dj = CommonUtils.roundTo2(Double.valueOf(price)) + "元";
			holder.priceView.setText(dj);
		}
		if (!CommonUtils.isBlank(price) && !CommonUtils.isBlank(quantity)) {
			// 金额
			double dQuantity = Double.valueOf(quantity);
			double dPrice = Double.valueOf(price);
			// Only the quantity is made non-negative. Quantity -2 and price 3.5 give 2 × 3.5 =
			// 7.0, while quantity 2 and price -3.5 give -7.0.
			Double total = Math.abs(dQuantity) * dPrice;
			String sTotal = CommonUtils.roundTo2(total) + "元";
			// When price or quantity is blank, the total view stays empty.
			holder.totalView.setText(sTotal);
		}
		return convertView;
	}

	private final class InpatientCostViewHolder {

		TextView nameView;
		TextView dateView;
		TextView priceView;
		TextView quantityView;
		TextView totalView;
	}

}
