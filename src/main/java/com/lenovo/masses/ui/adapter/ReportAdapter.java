/*
 * Binds Report items to rows of getreport_listactivity_row, showing SAMPLENO as the report id and
 * EXAMINAIM as its name. getView inflates a row and caches a holder in the row tag, or reads the
 * holder back from a recycled row, and then writes the two fields.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.Report;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @ClassName: ReportAdapter
 * @Description: 报告列表
 */
public final class ReportAdapter extends BaseListAdapter<Report> {
    public ReportAdapter(List<Report> items) {
        super(items);
    }

    private final class ReportRowHolder {
        TextView idView; // 编号
        TextView nameView;//名称
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ReportRowHolder holder = null;
        View view = null;

        if (convertView == null) {
            view = CommonUtils.inflateView(R.layout.getreport_listactivity_row);
            holder = new ReportRowHolder();

            holder.idView = (TextView) view.findViewById(R.id.report_id);
            holder.nameView = (TextView) view.findViewById(R.id.report_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ReportRowHolder) view.getTag();
        }

        // Each value is written only when it is non-blank. A blank value leaves the text the
        // recycled row already held, because rows are not cleared between items.
        Report report = getItemAt(position);
        String reportId = report.getSAMPLENO();
        if (!CommonUtils.isBlank(reportId)) {
            holder.idView.setText(reportId);
        }
        String reportName = report.getEXAMINAIM();
        if (!CommonUtils.isBlank(reportName)) {
            holder.nameView.setText(reportName);
        }
        return view;
    }
}
