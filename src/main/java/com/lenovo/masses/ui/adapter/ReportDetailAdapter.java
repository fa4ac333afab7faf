/*
 * Binds the ReportDetail lines of a report (item name, reference range, result and status) to rows
 * of getreport_detail_row. getView obtains a holder, clears all four TextViews, then writes each
 * non-blank field, so a recycled row never keeps values from the line it showed before.
 */
package com.lenovo.masses.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.masses.R;
import com.lenovo.masses.domain.ReportDetail;
import com.lenovo.masses.utils.CommonUtils;

import java.util.List;

/**
 * @ClassName: ReportDetailAdapter
 * @Description: 报告明细列表
 */
public final class ReportDetailAdapter extends BaseListAdapter<ReportDetail> {
    /**
     * Holds the holder of the row most recently bound. getView assigns it before every use, so its
     * value matters only within one call.
     */
    ReportDetailRowHolder holder = null;

    public ReportDetailAdapter(List<ReportDetail> items) {
        super(items);
    }

    private final class ReportDetailRowHolder {
        TextView itemView; // 检测项目
        TextView rangeView;//参考范围
        TextView resultView;//结果
        TextView statusView;//状态
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            view = CommonUtils.inflateView(R.layout.getreport_detail_row);
            holder = new ReportDetailRowHolder();

            holder.itemView = (TextView) view.findViewById(R.id.checkItem);
            holder.rangeView = (TextView) view.findViewById(R.id.referRange);
            holder.resultView = (TextView) view.findViewById(R.id.result);
            holder.statusView = (TextView) view.findViewById(R.id.status);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ReportDetailRowHolder) view.getTag();
        }
        // Clearing first means that a field skipped below for being blank shows empty rather than
        // the previous line's value. For example, a line with no CKFW shows no range.
        holder.itemView.setText("");
        holder.rangeView.setText("");
        holder.resultView.setText("");
        holder.statusView.setText("");
        ReportDetail reportDetail = getItemAt(position);

        String item = reportDetail.getMC();
        if (!CommonUtils.isBlank(item)) {
            holder.itemView.setText(item);
        }
        String range = reportDetail.getCKFW();
        if (!CommonUtils.isBlank(range)) {
            holder.rangeView.setText(range);
        }
        String result = reportDetail.getJG();
        if (!CommonUtils.isBlank(result)) {
            holder.resultView.setText(result);
        }
        String state = reportDetail.getTS();
        if (!CommonUtils.isBlank(state)) {
            holder.statusView.setText(state);
        }
        return view;
    }
}
