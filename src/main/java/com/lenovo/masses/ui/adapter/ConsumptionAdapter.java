/*
 * Binds consumption records to rows showing type, time and amount, reusing recycled rows through a
 * holder kept in the row's tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.Consumption;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class ConsumptionAdapter extends BaseListAdapter<Consumption.result> {
	public ConsumptionAdapter(List<Consumption.result> items) {
		super(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsumptionHolder holder;
		if (convertView == null) {
			convertView = CommonUtils.inflateView(R.layout.lx_consumption_row);
			holder = new ConsumptionHolder();
			holder.typeView = (TextView) convertView.findViewById(R.id.tvSFLX);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvSFSJ);
			holder.amountView = (TextView) convertView.findViewById(R.id.tvXFJE);
			convertView.setTag(holder);
		}else {
			holder = (ConsumptionHolder) convertView.getTag();
		}
		
		// Each of the three fields is written only when the record's value is not blank.
		Consumption.result consumption = getItemAt(position);
		String sflx = consumption.getSFLX();
		if( !CommonUtils.isBlank(sflx) ){
			holder.typeView.setText(sflx);
		}
		String sfsj = consumption.getSFSJ();
		if( !CommonUtils.isBlank(sfsj) ){
			holder.timeView.setText(sfsj);
		}
		String xfje = consumption.getXFJE();
		if( !CommonUtils.isBlank(xfje) ){
			// The amount is shown with a yuan suffix, so a value of 25 displays as 25元.
			holder.amountView.setText(xfje + "元");
		}
		
		return convertView;
	}
	
	/**
	 * Holds the three text views that are looked up once when the row is inflated.
	 */
	private final class ConsumptionHolder {
		TextView typeView;
		TextView timeView;
		TextView amountView;
	}
}
