/*
 * Binds report-check-test items to rows with one text view showing each item's HYDMC value. The
 * row is inflated only when the list offers no recycled view. Its text view is cached in a holder
 * set as the tag.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.HealthReportCheckTest;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

public final class HealthReportCheckTestAdapter extends BaseListAdapter<HealthReportCheckTest>
{
	public HealthReportCheckTestAdapter(List<HealthReportCheckTest> reportCheckTestList)
	{
		super(reportCheckTestList);
	}
	/**
	 * Keeps the row's single text view so a recycled row is rebound without findViewById.
	 */
	private final class HealthReportCheckTestViewHolder
	{
		TextView nameView;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		HealthReportCheckTestViewHolder viewHolder;
		// A fresh row is inflated and tagged with its holder. A recycled row hands its holder back
		// through getTag.
		if(convertView == null){
			convertView = CommonUtils.inflateView(R.layout.lx_health_jkbk_reprot_check_test_row);
			viewHolder = new HealthReportCheckTestViewHolder();
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_reprot_checktest);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (HealthReportCheckTestViewHolder)convertView.getTag();
		}
		HealthReportCheckTest healthReportCheckTest = getItemAt(position);
		String hydmc = healthReportCheckTest.getHYDMC();
		// HYDMC is written only when it is not blank.
		if(!CommonUtils.isBlank(hydmc)){
			viewHolder.nameView.setText(hydmc);
		}
		return convertView;
	}
}
