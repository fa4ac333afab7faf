/*
 * Binds AllReport items to rows of the get_allreport_list_row layout, showing type, patient name,
 * report time and report name. getView inflates a row and caches its four TextViews in a holder
 * stored as the view tag, or reuses a recycled row's holder, and then copies the item's fields
 * into it.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.AllReport;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @ClassName: AllReportAdapter
 * @Description: 获取所有报告列表适配器
 */
public final class AllReportAdapter extends BaseListAdapter<AllReport> {
    public AllReportAdapter(List<AllReport> items) {
        super(items);
    }

    /**
     * Kept in the row's tag so that findViewById runs once per inflated row rather than on every
     * bind.
     */
    private final class AllReportRowHolder {
        TextView typeView; // 报告类型
        TextView nameView;//姓名
        TextView dateView;//报告时间
        TextView reportNameView;//报告名称
    }

    /**
     * Each field is written only when it is non-blank. A blank field leaves the TextView with the
     * text it already had, which includes text from an earlier item when the row was recycled.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        AllReportRowHolder holder = null;
        View view = null;

        if (convertView == null) {
            view = CommonUtils.inflateView(R.layout.get_allreport_list_row);
            holder = new AllReportRowHolder();

            holder.typeView = (TextView) view.findViewById(R.id.tvType);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.dateView = (TextView) view.findViewById(R.id.tvDate);
            holder.reportNameView = (TextView) view.findViewById(R.id.tvReportName);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AllReportRowHolder) view.getTag();
        }

        AllReport report = getItemAt(position);
        String type = report.getJCLX();
        if (!CommonUtils.isBlank(type)) {
            holder.typeView.setText(type);
        }
        String patientName = report.getBRXM();
        if (!CommonUtils.isBlank(patientName)) {
            holder.nameView.setText(patientName);
        }
        String registrationData = report.getBGSJ();
        if (!CommonUtils.isBlank(registrationData)) {
            holder.dateView.setText(registrationData);
        }

        String reportName = report.getJYMC();
        if (!CommonUtils.isBlank(reportName)) {
            holder.reportNameView.setText(reportName);
        }
        return view;
    }
}
